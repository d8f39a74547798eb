package com.obtatix.newzhuangjia.javabean;

/**
 * A listing's room list entry.
 */
public class SourceRoomListBean {

    public static class sourceRoomListDTO {
    }
}
