// Stand-in for SoulPermission (com.qw.soul.permission), which no registry serves: own code, only
// the members this app calls. Answer to a request for several permissions.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {

    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
