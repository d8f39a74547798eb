/*
 * Single-choice sort list labelled by each Bean's name, using ChooseListAdapter for rows and
 * highlighting.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.javabean.Bean;

import java.util.List;

/**
 * 搜索筛选：排序
 */
public class FilterListOneAdapter extends ChooseListAdapter<Bean> {

    public FilterListOneAdapter(Context context, List<Bean> datas) {
        super(context, datas);
    }

    /**
     * Another name for setClickPos: highlights position and redraws.
     */
    public void setChoosePosition(int position) {
        setClickPos(position);
    }

    @Override
    protected String label(Bean item) {
        return item.getName();
    }
}
