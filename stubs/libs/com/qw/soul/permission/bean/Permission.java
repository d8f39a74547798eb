// Stand-in for SoulPermission (com.qw.soul.permission), which no registry serves: own code, only
// the members this app calls. One permission and the answer it got.
package com.qw.soul.permission.bean;

import android.Manifest;

public class Permission {

    public final String permissionName;
    public final boolean granted;
    private final boolean shouldRationale;

    public Permission(String permissionName, boolean granted, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.granted = granted;
        this.shouldRationale = shouldRationale;
    }

    /**
     * True when the user refused without "don't ask again": asking again may be explained.
     */
    public boolean shouldRationale() {
        return shouldRationale;
    }

    public String getPermissionNameDesc() {
        switch (permissionName) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "定位";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.CALL_PHONE:
                return "电话";
            default:
                return permissionName;
        }
    }
}
