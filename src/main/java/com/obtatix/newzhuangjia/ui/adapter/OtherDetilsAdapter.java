package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.SourceDetailsBean;

import java.util.List;

/**
 * 房源详情“猜你喜欢”：同城其他房源，点击打开其详情
 */
public class OtherDetilsAdapter extends RecyclerView.Adapter<SourceRowHolder> {

    private Context mContext;
    private List<SourceDetailsBean.ListDTO.SimilarSourcesDTO> list;

    public OtherDetilsAdapter(Context context, List<SourceDetailsBean.ListDTO.SimilarSourcesDTO> datas) {
        mContext = context;
        list = datas;
    }

    @NonNull
    @Override
    public SourceRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SourceRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceRowHolder holder, int i) {
        SourceDetailsBean.ListDTO.SimilarSourcesDTO item = list.get(i);
        holder.bind(mContext, item.sourceCode, item.sourceName, item.mainPic, item.price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
