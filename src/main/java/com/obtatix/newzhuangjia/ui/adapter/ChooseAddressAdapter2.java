/*
 * Single-choice list of metro results in which each row shows subName, the group's label, rather
 * than a station name; row reuse and highlighting come from ChooseListAdapter.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.javabean.MetroStationBean;

import java.util.List;

/**
 * 搜索筛选：地铁线路、机场车站分组
 */
public class ChooseAddressAdapter2 extends ChooseListAdapter<MetroStationBean.ResultDTO> {

    public ChooseAddressAdapter2(Context context, List<MetroStationBean.ResultDTO> datas) {
        super(context, datas);
    }

    @Override
    protected String label(MetroStationBean.ResultDTO item) {
        return item.subName;
    }
}
