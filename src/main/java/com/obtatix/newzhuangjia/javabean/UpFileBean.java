/*
 * Decoded saveFile answer: the stored file's type and its imgServerUrl string.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * saveFile 上传文件
 */
public class UpFileBean {
    public String type;
    public String imgServerUrl;
}
