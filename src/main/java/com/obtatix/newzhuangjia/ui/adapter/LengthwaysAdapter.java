/*
 * Shows home-page listings with the shared source-row layout of SourceRowAdapter.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obtatix.newzhuangjia.javabean.HomeBean2;

import java.util.List;

/**
 * 首页房源（两列）
 */
public class LengthwaysAdapter extends SourceRowAdapter<HomeBean2.ListDTO> {

    public LengthwaysAdapter(Context context, List<HomeBean2.ListDTO> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        HomeBean2.ListDTO item = list.get(i);
        // Each row gets only the listing's code, name, main picture and price; the column count is
        // up to the RecyclerView's layout manager, not this adapter.
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }
}
