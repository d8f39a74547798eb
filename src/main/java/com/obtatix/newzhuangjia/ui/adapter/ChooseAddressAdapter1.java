/*
 * Single-choice list of scenic-spot results; each row shows the result's name field, while row
 * views and the orange highlight come from ChooseListAdapter.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.javabean.ScenicSpotBean;

import java.util.List;

/**
 * 搜索筛选：景点、行政区等地点
 */
public class ChooseAddressAdapter1 extends ChooseListAdapter<ScenicSpotBean.ResultDTO> {

    public ChooseAddressAdapter1(Context context, List<ScenicSpotBean.ResultDTO> datas) {
        super(context, datas);
    }

    @Override
    protected String label(ScenicSpotBean.ResultDTO item) {
        return item.name;
    }
}
