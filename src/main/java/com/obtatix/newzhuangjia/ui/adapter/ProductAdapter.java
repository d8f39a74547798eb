package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandlordCollectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的房东的房源（横向一排），点击打开房源详情
 */
public class ProductAdapter extends RecyclerView.Adapter<SourceRowHolder> {

    private Context mContext;
    private List<LandlordCollectBean.UserCollectionListDTO.UserVODTO.SourceListVOListDTO> list = new ArrayList<>();

    public ProductAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public SourceRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SourceRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        LandlordCollectBean.UserCollectionListDTO.UserVODTO.SourceListVOListDTO item = list.get(i);
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<LandlordCollectBean.UserCollectionListDTO.UserVODTO.SourceListVOListDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }
}
