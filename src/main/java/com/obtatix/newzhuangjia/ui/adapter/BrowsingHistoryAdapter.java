/*
 * Lists browsing-history entries with the shared source-row layout of SourceRowAdapter.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obtatix.newzhuangjia.javabean.BrowsingHistoryBean;

import java.util.List;

/**
 * 浏览记录列表：一行一个看过的房源
 */
public class BrowsingHistoryAdapter extends SourceRowAdapter<BrowsingHistoryBean.ListDTO> {

    public BrowsingHistoryAdapter(Context context, List<BrowsingHistoryBean.ListDTO> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        BrowsingHistoryBean.ListDTO item = list.get(i);
        // Only the code, name, main picture and price of an entry reach the row; the holder does
        // the rest.
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }
}
