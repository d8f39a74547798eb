package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.param.CountryAroundRecordEntity;

import java.util.List;

/**
 * 房源详情周边交通：名称与距离
 */
public class ScenicAreaAdapter extends RecyclerView.Adapter<ScenicAreaAdapter.ViewHolder> {

    private Context mContext;
    private List<CountryAroundRecordEntity.ListDTO.TrafficDTO> list;

    public ScenicAreaAdapter(Context context, List<CountryAroundRecordEntity.ListDTO.TrafficDTO> datas) {
        mContext = context;
        list = datas;
    }

    public void setData(List<CountryAroundRecordEntity.ListDTO.TrafficDTO> datas) {
        list = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scenic_area, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(list.get(position).name);
        holder.content.setText(list.get(position).content);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView content;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
