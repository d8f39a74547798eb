package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.BrowsingHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录列表：一行一个看过的房源，点击打开房源详情
 */
public class BrowsingHistoryAdapter extends RecyclerView.Adapter<SourceRowHolder> {

    private Context mContext;
    private List<BrowsingHistoryBean.ListDTO> list;

    public BrowsingHistoryAdapter(Context context, List<BrowsingHistoryBean.ListDTO> datas) {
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
        BrowsingHistoryBean.ListDTO item = list.get(i);
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The fragment passes the answer's own list, so it is copied before the old rows go. */
    public void setData(List<BrowsingHistoryBean.ListDTO> data) {
        List<BrowsingHistoryBean.ListDTO> rows = new ArrayList<>(data);
        list.clear();
        list.addAll(rows);
        notifyDataSetChanged();
    }
}
