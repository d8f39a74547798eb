/*
 * Single-choice list of Model items for the filter popup; each row shows the item's name, and the
 * highlight logic comes from ChooseListAdapter.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.ui.activity.gridview.Model;

import java.util.List;

/**
 * 搜索筛选：位置类型（景点、行政区、地铁站…）
 */
public class ChooseAddress3Adapter extends ChooseListAdapter<Model> {

    public ChooseAddress3Adapter(Context context, List<Model> datas) {
        super(context, datas);
    }

    @Override
    protected String label(Model item) {
        return item.getName();
    }
}
