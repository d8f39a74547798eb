package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.HomeBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页房源（两列）：一行一个房源，点击打开房源详情
 */
public class LengthwaysAdapter extends RecyclerView.Adapter<SourceRowHolder> {

    private Context mContext;
    private List<HomeBean2.ListDTO> list = new ArrayList<>();

    public LengthwaysAdapter(Context context, List<HomeBean2.ListDTO> datas) {
        mContext = context;
        list.addAll(datas);
    }

    @NonNull
    @Override
    public SourceRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SourceRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_source_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        HomeBean2.ListDTO item = list.get(i);
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<HomeBean2.ListDTO> data) {
        list = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<HomeBean2.ListDTO> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
