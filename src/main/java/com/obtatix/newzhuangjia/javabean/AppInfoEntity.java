/*
 * Holder of four strings set once in the constructor; only the url can be read back.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * An installable package offered by the update check.
 */
public class AppInfoEntity {
    private String type;
    private String fileName;
    private String remarks;
    /**
     * No setter exists, so changing any value needs a new entity.
     */
    private String url;

    public AppInfoEntity(String type, String fileName, String remarks, String url) {
        this.type = type;
        this.fileName = fileName;
        this.remarks = remarks;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
