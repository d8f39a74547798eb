/*
 * Holds the logged-in user under the key user. Both levels are Serializable, so the pair can be
 * stored or passed as one Java-serialized value.
 */
package com.obtatix.newzhuangjia.javabean;

import java.io.Serializable;

/**
 * The logged-in user as the login answer gives it and SPUitl stores it: {"user":{...}}.
 */
public class UserEntity implements Serializable {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {
        /**
         * There are no setters, so after decoding these values change only by decoding a new
         * object.
         */
        private String userCode;
        private String phone;
        private String userName;
        private String headPic;

        public String getUserCode() {
            return userCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}
