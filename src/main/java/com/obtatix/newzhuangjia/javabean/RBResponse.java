package com.obtatix.newzhuangjia.javabean;

/**
 * Every API answer: code 1001 = ok, 2001 = not logged in; msg is shown to the user;
 * data is AES text holding JSON (see AESUtils.desAESCode).
 */
public class RBResponse {
    public int code;
    public String msg;
    public String data;
}
