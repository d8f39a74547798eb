/*
 * Single-choice list of price bands, each row labelled by the Model's name, with row reuse and the
 * orange highlight taken from ChooseListAdapter.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.ui.activity.gridview.Model;

import java.util.List;

/**
 * 搜索筛选：价格档位
 */
public class HotSearchGridAdapter extends ChooseListAdapter<Model> {

    public HotSearchGridAdapter(Context context, List<Model> datas) {
        super(context, datas);
    }

    @Override
    protected String label(Model item) {
        return item.getName();
    }
}
