/*
 * The version, url, update flag and remarks all arrive as strings inside a nested result, with
 * getters only.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * Answer of checkUpdate: the newest published version.
 */
public class CheckUpdateEntity {
    public ResultBean result;

    public static class ResultBean {
        private String version;
        private String url;
        /**
         * Stored as text, not a boolean.
         */
        private String isUpdate;
        private String remarks;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
