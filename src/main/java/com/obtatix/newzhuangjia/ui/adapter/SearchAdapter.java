/*
 * Shows search results in SourceRowAdapter's default item_source_row layout, and that base keeps
 * its own copy of the list. Each row binds the result's code, name, picture and price, and a tap
 * opens that listing.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obtatix.newzhuangjia.javabean.SearchBean;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchAdapter extends SourceRowAdapter<SearchBean.ListDTO> {

    public SearchAdapter(Context context, List<SearchBean.ListDTO> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        SearchBean.ListDTO item = list.get(i);
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }
}
