/*
 * Holds one user's permission flags together with the area, service center and station ids they
 * apply to, as private fields behind plain accessors. No accessor checks or derives anything, so
 * boolean flags read false and references read null until they are assigned.
 */
package com.velbelix.agricul.bean.normal;

import java.util.Map;

public class UserPermission {
    private String[] areaIds;//负责地区
    private String[] areaNames;//负责地区name
    private boolean managerPermission;
    private boolean operationPermission;
    private String preferredAreaId;//优先级负责地区
    private String serviceCenterId;//负责服务中心ID
    private boolean serviceCenterPermission;//服务中心权限
    private boolean shopMemberPermission;
    private String stationOrCenterId;//负责服务站ID
    private boolean ystPermission;
    private boolean serviceStationPermission;//服务站权限
    private Map<String, Member> memberShipsMap;//会员店铺

    /**
     * Returns the stored array itself rather than a copy, so editing its elements changes this
     * object's state.
     */
    public String[] getAreaIds() {
        return areaIds;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through the getter.
     */
    public void setAreaIds(String[] areaIds) {
        this.areaIds = areaIds;
    }

    /**
     * The array is shared in the same way as getAreaIds, so the one returned is the one this
     * object holds.
     */
    public String[] getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String[] areaNames) {
        this.areaNames = areaNames;
    }

    public boolean isManagerPermission() {
        return managerPermission;
    }

    public void setManagerPermission(boolean managerPermission) {
        this.managerPermission = managerPermission;
    }

    public boolean isOperationPermission() {
        return operationPermission;
    }

    public void setOperationPermission(boolean operationPermission) {
        this.operationPermission = operationPermission;
    }

    /**
     * Returned as stored, since nothing here ties it to the ids in areaIds.
     */
    public String getPreferredAreaId() {
        return preferredAreaId;
    }

    public void setPreferredAreaId(String preferredAreaId) {
        this.preferredAreaId = preferredAreaId;
    }

    public String getServiceCenterId() {
        return serviceCenterId;
    }

    public void setServiceCenterId(String serviceCenterId) {
        this.serviceCenterId = serviceCenterId;
    }

    public boolean isServiceCenterPermission() {
        return serviceCenterPermission;
    }

    public void setServiceCenterPermission(boolean serviceCenterPermission) {
        this.serviceCenterPermission = serviceCenterPermission;
    }

    public boolean isShopMemberPermission() {
        return shopMemberPermission;
    }

    public void setShopMemberPermission(boolean shopMemberPermission) {
        this.shopMemberPermission = shopMemberPermission;
    }

    public String getStationOrCenterId() {
        return stationOrCenterId;
    }

    public void setStationOrCenterId(String stationOrCenterId) {
        this.stationOrCenterId = stationOrCenterId;
    }

    public boolean isYstPermission() {
        return ystPermission;
    }

    public void setYstPermission(boolean ystPermission) {
        this.ystPermission = ystPermission;
    }

    /**
     * Reads the service station flag, which starts false as the Java boolean default.
     */
    public boolean isServiceStationPermission() {
        return serviceStationPermission;
    }

    /**
     * Returns the held map rather than a copy, or null if the field was never assigned.
     */
    public Map<String, Member> getMemberShipsMap() {
        return memberShipsMap;
    }
}
