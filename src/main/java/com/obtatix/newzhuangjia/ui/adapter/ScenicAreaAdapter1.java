/*
 * Lists nearby scenic spots by handing each ScenicSpotListDTO's name and content fields to the
 * NameContentAdapter base, which gets the list as passed.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.javabean.param.CountryAroundRecordEntity.ListDTO.ScenicSpotListDTO;

import java.util.List;

/**
 * 房源详情周边景点：名称与距离
 */
public class ScenicAreaAdapter1 extends NameContentAdapter<ScenicSpotListDTO> {

    public ScenicAreaAdapter1(Context context, List<ScenicSpotListDTO> datas) {
        super(datas);
    }

    @Override
    protected String name(ScenicSpotListDTO item) {
        return item.name;
    }

    @Override
    protected String content(ScenicSpotListDTO item) {
        return item.content;
    }
}
