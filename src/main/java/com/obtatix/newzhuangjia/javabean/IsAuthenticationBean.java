/*
 * A success flag and a source code sit two levels deep, under userAptitude then result; either
 * level may be null.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * selectUserAptitude 是否是房东
 */
public class IsAuthenticationBean {
    public UserAptitudeDTO userAptitude;

    public static class UserAptitudeDTO {
        public ResultDTO result;

        public static class ResultDTO {
            public boolean success;
            public String sourceCode;
        }
    }
}
