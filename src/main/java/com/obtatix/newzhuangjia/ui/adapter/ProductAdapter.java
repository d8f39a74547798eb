/*
 * Shows a landlord's listings as item_product cards through SourceRowAdapter. It starts from an
 * empty list, which callers fill through setData or addData. Binding passes each listing's code,
 * name, picture and price to SourceRowHolder, whose tap opens the detail screen.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandlordCollectBean;

import java.util.ArrayList;

/**
 * 关注的房东的房源（横向一排），点击打开房源详情
 */
public class ProductAdapter extends SourceRowAdapter<LandlordCollectBean.UserCollectionListDTO.UserVODTO.SourceListVOListDTO> {

    public ProductAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_product);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        LandlordCollectBean.UserCollectionListDTO.UserVODTO.SourceListVOListDTO item = list.get(i);
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }
}
