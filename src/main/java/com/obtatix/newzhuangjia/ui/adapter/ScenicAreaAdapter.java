/*
 * Lists nearby traffic entries by handing each TrafficDTO's name and content fields to the
 * NameContentAdapter base, which gets the list as passed.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.javabean.param.CountryAroundRecordEntity.ListDTO.TrafficDTO;

import java.util.List;

/**
 * 房源详情周边交通：名称与距离
 */
public class ScenicAreaAdapter extends NameContentAdapter<TrafficDTO> {

    public ScenicAreaAdapter(Context context, List<TrafficDTO> datas) {
        super(datas);
    }

    @Override
    protected String name(TrafficDTO item) {
        return item.name;
    }

    @Override
    protected String content(TrafficDTO item) {
        return item.content;
    }
}
