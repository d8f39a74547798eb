package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.SelectUserCollectionListBean;

import java.util.List;

/**
 * 房源收藏列表：一行一个收藏的房源，点击打开房源详情
 */
public class HouseCollectAdapter extends RecyclerView.Adapter<SourceRowHolder> {

    private Context mContext;
    private List<SelectUserCollectionListBean.UserCollectionListDTO> list;

    public HouseCollectAdapter(Context context, List<SelectUserCollectionListBean.UserCollectionListDTO> datas) {
        mContext = context;
        list = datas;
    }

    @NonNull
    @Override
    public SourceRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SourceRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_source_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        SelectUserCollectionListBean.UserCollectionListDTO item = list.get(i);
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<SelectUserCollectionListBean.UserCollectionListDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<SelectUserCollectionListBean.UserCollectionListDTO> newData) {
        list.addAll(newData);
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
    }
}
