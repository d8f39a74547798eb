/*
 * Lists the user's saved listings with the shared source-row layout from SourceRowAdapter, one
 * saved listing per row.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obtatix.newzhuangjia.javabean.SelectUserCollectionListBean;

import java.util.List;

/**
 * 房源收藏列表：一行一个收藏的房源
 */
public class HouseCollectAdapter extends SourceRowAdapter<SelectUserCollectionListBean.UserCollectionListDTO> {

    public HouseCollectAdapter(Context context, List<SelectUserCollectionListBean.UserCollectionListDTO> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        SelectUserCollectionListBean.UserCollectionListDTO item = list.get(i);
        // The row is built from just the saved listing's code, name, main picture and price.
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }
}
