// Stand-in for SoulPermission (com.qw.soul.permission), which no registry serves: own code, only
// the members this app calls. The permissions of one request.
package com.qw.soul.permission.bean;

public class Permissions {

    private final String[] names;

    private Permissions(String[] names) {
        this.names = names;
    }

    public static Permissions build(String... permissions) {
        return new Permissions(permissions);
    }

    public String[] getPermissionsString() {
        return names;
    }
}
