/*
 * Reuses the whole picture pager but takes its pictures from the '|'-joined "picList" extra. A
 * missing or empty extra gives an empty pager.
 */
package com.obtatix.newzhuangjia.ui.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评价等的图片：extra "picList" 为 '|' 连接的图片地址
 */
public class SeeMorePicAcitivity3 extends SeeMorePicAcitivity {

    @Override
    protected List<String> pictures() {
        List<String> pics = new ArrayList<>();
        split(pics, getIntent().getStringExtra("picList"));
        return pics;
    }
}
