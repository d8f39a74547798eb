/*
 * Exposes the app's custom push-message permission name as a compile-time string constant.
 */
package com.obtatix.newzhuangjia;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.obtatix.newzhuangjia.permission.JPUSH_MESSAGE";
    }
}
