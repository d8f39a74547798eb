/*
 * Binds one month of store statistics per row of item_mannage_data: the month label, exposure and
 * browse counts, check-in days and that month's income, each turned into text with a fixed prefix
 * or suffix. setData replaces the list reference and redraws everything.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.MannageDataBean;

import java.util.List;

/**
 * 店铺数据：每月一行
 */
public class MannageDataAdapter extends RecyclerView.Adapter<MannageDataAdapter.ViewHolder> {
    private List<MannageDataBean.StoreManagementDTO.MonthDataDTO> list;
    private Context context;

    public MannageDataAdapter(Context mContext, List<MannageDataBean.StoreManagementDTO.MonthDataDTO> mList) {
        this.context = mContext;
        this.list = mList;
    }

    public void setData(List<MannageDataBean.StoreManagementDTO.MonthDataDTO> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mannage_data, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MannageDataBean.StoreManagementDTO.MonthDataDTO dto = list.get(position);
        viewHolder.month.setText(dto.month);
        // Numbers are joined to their labels by string concatenation, so an exposureNum of 150
        // reads 曝光150 and a missing value prints as null.
        viewHolder.exposure.setText("曝光" + dto.exposureNum);
        viewHolder.browse.setText("浏览" + dto.browseNum);
        // Check-in days get a prefix and the 天 unit, so a checkinDay of 12 reads 入住12天; income
        // likewise reads 收入, then thisMonthPrice, then 元.
        viewHolder.checkin.setText("入住" + dto.checkinDay + "天");
        viewHolder.income.setText("收入" + dto.thisMonthPrice + "元");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView month;
        TextView exposure;
        TextView browse;
        TextView checkin;
        TextView income;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            month = itemView.findViewById(R.id.month_tv);
            exposure = itemView.findViewById(R.id.exposure_tv);
            browse = itemView.findViewById(R.id.browse_tv);
            checkin = itemView.findViewById(R.id.checkin_tv);
            income = itemView.findViewById(R.id.income_tv);
        }
    }
}
