/*
 * Holds the logged-in user's id, token and permission flags as one xUtils table row, plus a
 * process-wide cached instance kept in step with UserStore. getInstance loads the stored user on
 * first use, setInstance saves and then caches, and clear removes both; all three are synchronized
 * on the class. A login result fills a new object through updatePermission, which keeps only the
 * first area id and name and turns the membership map into a member list stored as JSON text.
 */
package com.velbelix.agricul.bean.dbbean;

import android.content.Context;

import com.velbelix.agricul.dao.UserStore;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.bean.normal.Member;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserDBBean")
public class UserDBBean {

    /**
     * isId marks the primary key column; both constructors leave it at 0.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "userid")
    private String userid;

    @Column(name = "token")
    private String token;

    @Column(name = "managerPermission")
    private boolean managerPermission;

    @Column(name = "operationPermission")
    private boolean operationPermission;

    @Column(name = "preferredAreaId")
    private String preferredAreaId;

    @Column(name = "serviceCenterId")
    private String serviceCenterId;

    @Column(name = "serviceCenterPermission")
    private boolean serviceCenterPermission;

    @Column(name = "serviceStationPermission")
    private boolean serviceStationPermission;

    @Column(name = "shopMemberPermission")
    private boolean shopMemberPermission;

    @Column(name = "ystPermission")
    private boolean ystPermission;

    @Column(name = "stationOrCenterId")
    private String stationOrCenterId;

    @Column(name = "areaNames")
    private String areaNames;

    @Column(name = "areaIds")
    private String areaIds;

    /**
     * The members as JSON text: xUtils stores no list column (and, with no accessor of this
     * name, reads and writes the field itself).
     */
    @Column(name = "members")
    private String membersJson;

    /**
     * Cache shared by the three static synchronized methods. It is null before the first load and
     * after clear, and either case sends the next getInstance back to UserStore.
     */
    private static UserDBBean instance;

    /**
     * 获得保存的User 优先从缓存获取
     */
    public synchronized static UserDBBean getInstance(Context context) {
        // If loadUser returns null, the cache stays null and every call asks UserStore again.
        if (instance == null) {
            instance = UserStore.getInstance(context).loadUser();
        }
        return instance;
    }

    public static synchronized void setInstance(Context context, UserDBBean user) {
        // Saves before caching, so if saveUser throws, the cached instance stays as it was.
        UserStore.getInstance(context).saveUser(user);
        UserDBBean.instance = user;
    }

    /**
     * 清理用户信息 单例也要置空
     */
    public static synchronized void clear(Context context) {
        // Clears storage first, then the cache, so a throw from clearUser leaves the old cached
        // user in place.
        UserStore.getInstance(context).clearUser();
        instance = null;
    }

    /**
     * The constructor needs a non-null getUiyp result, because updatePermission reads its fields
     * without a null check.
     */
    public UserDBBean(LoginResultBean loginResultBean) {
        this.userid = loginResultBean.getUserid();
        this.token = loginResultBean.getToken();
        updatePermission(loginResultBean.getUiyp());
    }

    public UserDBBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public boolean isServiceStationPermission() {
        return serviceStationPermission;
    }

    public void setServiceStationPermission(boolean serviceStationPermission) {
        this.serviceStationPermission = serviceStationPermission;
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


    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public List<Member> getMembers() {
        // Parses a fresh list on every call, so changing the returned list does not change the
        // stored JSON; call setMembers to write it back. A null column gives null, not an empty
        // list.
        return membersJson == null ? null : new Gson().<List<Member>>fromJson(membersJson, new TypeToken<ArrayList<Member>>() {}.getType());
    }

    public void setMembers(List<Member> members) {
        // A null list clears the column, while an empty list is stored as the JSON text "[]".
        this.membersJson = members == null ? null : new Gson().toJson(members);
    }

    public void updatePermission(LoginResultBean.UserPermission up) {
        // Only the first element of each array is kept. For areaIds {"a1","a2"} the stored value
        // is "a1", and a null or empty array stores "" rather than null.
        if (up.getAreaIds() != null && up.getAreaIds().length > 0) {
            setAreaIds(up.getAreaIds()[0]);
        } else {
            setAreaIds("");
        }

        if (up.getAreaNames() != null && up.getAreaNames().length > 0) {
            setAreaNames(up.getAreaNames()[0]);
        } else {
            setAreaNames("");
        }

        this.setManagerPermission(up.isManagerPermission());
        this.setOperationPermission(up.isOperationPermission());
        this.setPreferredAreaId(up.getPreferredAreaId());
        this.setServiceCenterId(up.getServiceCenterId());
        this.setServiceCenterPermission(up.isServiceCenterPermission());
        this.setServiceStationPermission(up.isServiceStationPermission());
        this.setShopMemberPermission(up.isShopMemberPermission());
        this.setYstPermission(up.isYstPermission());
        this.setStationOrCenterId(up.getStationOrCenterId());
        // A null map leaves any members already stored unchanged. Otherwise the map's values
        // replace them in the map's iteration order, and the keys are dropped.
        if (up.getMemberShipsMap() != null) {
            ArrayList<Member> listMember = new ArrayList<>();
            listMember.addAll(up.getMemberShipsMap().values());
            setMembers(listMember);
        }
    }
}
