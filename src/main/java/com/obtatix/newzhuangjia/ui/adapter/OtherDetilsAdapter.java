/*
 * Shows similar listings as item_product rows through SourceRowAdapter, which keeps its own copy
 * of the given list. Each bind passes the item's code, name, main picture and price to
 * SourceRowHolder, whose tap opens that listing's detail screen.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.SourceDetailsBean;

import java.util.List;

/**
 * 房源详情“猜你喜欢”：同城其他房源，点击打开其详情
 */
public class OtherDetilsAdapter extends SourceRowAdapter<SourceDetailsBean.ListDTO.SimilarSourcesDTO> {

    public OtherDetilsAdapter(Context context, List<SourceDetailsBean.ListDTO.SimilarSourcesDTO> datas) {
        super(context, datas, R.layout.item_product);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        SourceDetailsBean.ListDTO.SimilarSourcesDTO item = list.get(i);
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }
}
