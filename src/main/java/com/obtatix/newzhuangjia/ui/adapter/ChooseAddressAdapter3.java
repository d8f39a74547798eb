/*
 * Single-choice list of the stations under one metro group, labelled by each station's name; the
 * shared ChooseListAdapter handles row views and the selected colour.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.javabean.MetroStationBean;

import java.util.List;

/**
 * 搜索筛选：站点（首行“不限”）
 */
public class ChooseAddressAdapter3 extends ChooseListAdapter<MetroStationBean.ResultDTO.SubDTO> {

    public ChooseAddressAdapter3(Context context, List<MetroStationBean.ResultDTO.SubDTO> datas) {
        super(context, datas);
    }

    @Override
    protected String label(MetroStationBean.ResultDTO.SubDTO item) {
        return item.name;
    }
}
