/*
 * Classifies a UserDBBean's permission flags into one of three role strings and asks for the
 * READ_SMS runtime permission. getPermissionType relies on isRestrictedUser, then looks at the
 * manager and operation flags to choose the first or second role, while unrestricted users and
 * null get the third.
 */
package com.velbelix.agricul.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velbelix.agricul.bean.dbbean.UserDBBean;

/**
 * 权限工具类
 */
public class PermissionUtils {

    /**
     * 第一种角色
     */
    public static final String PERMISSION_TYPE_FIRST = "permission_type_fir";
    /**
     * 第二种角色
     */
    public static final String PERMISSION_TYPE_SECOND = "permission_type_sec";
    /**
     * 第三种角色
     */
    public static final String PERMISSION_TYPE_THIRD = "permission_type_thir";

    /**
     * 为空、非店铺成员，或拥有运营、服务中心、服务站权限时返回true
     */
    public static boolean isRestrictedUser(UserDBBean userDBBean) {
        // Unrestricted therefore means a shop member with none of the operation, service-center or
        // service-station flags; the manager flag plays no part here.
        return userDBBean == null || !(userDBBean.isShopMemberPermission()) || userDBBean.isOperationPermission()
                || userDBBean.isServiceCenterPermission() || userDBBean.isServiceStationPermission();
    }

    /**
     * 是否是店铺管理员
     *
     * @return 是否是店铺管理员 并且不是运营
     */
    public static boolean isManagerUser(UserDBBean userDBBean) {
        // Example: a shop member who is also manager and operation gets false, because the last
        // clause rejects that pair; a service-station user with no other flags gets true.
        return userDBBean != null && (userDBBean.isManagerPermission() || userDBBean.isServiceCenterPermission()
                || userDBBean.isServiceStationPermission()
                || userDBBean.isShopMemberPermission()) && !(userDBBean.isManagerPermission() && userDBBean.isOperationPermission());
    }

    public static void requestSmsPermission(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_SMS);

        // Request code 1 is what onRequestPermissionsResult receives for this prompt; nothing is
        // requested when READ_SMS is already granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.READ_SMS},
                    1
            );
        }
    }

    /**
     * 获取用户的角色类型
     */
    public static String getPermissionType(UserDBBean mUserDBBean) {
        if (mUserDBBean == null) {
            return PermissionUtils.PERMISSION_TYPE_THIRD;
        }

        if (PermissionUtils.isRestrictedUser(mUserDBBean)) {
            // Restricted users split here: an operation user, or a manager who is not a shop
            // member, is first role, while a non-member with neither flag is second.
            if (mUserDBBean.isManagerPermission() || mUserDBBean.isOperationPermission()) {
                return PermissionUtils.PERMISSION_TYPE_FIRST;
            } else {
                return PERMISSION_TYPE_SECOND;
            }
        } else {
            return PermissionUtils.PERMISSION_TYPE_THIRD;
        }
    }
}
