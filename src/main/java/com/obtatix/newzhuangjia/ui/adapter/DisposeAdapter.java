package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandlordDisposeBean;

import java.util.List;

/**
 * Rows of the orders waiting for the landlord's confirmation (DisposeFragment).
 */
public class DisposeAdapter extends RecyclerView.Adapter<DisposeAdapter.ViewHolder> {
    private Context mContext;
    private List<LandlordDisposeBean.ListDTO> mList;

    public DisposeAdapter(Context context, List<LandlordDisposeBean.ListDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    /** Holds the given list itself (the caller passes the list it built the adapter with). */
    public void setData(List<LandlordDisposeBean.ListDTO> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dispose, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        LandlordDisposeBean.ListDTO dto = mList.get(i);
        holder.name.setText(dto.sourceName);
        Glide.with(mContext).load(dto.mainPic).into(holder.img);
        holder.time.setText(dto.startDate + "至" + dto.endDate);
        holder.number.setText(dto.occupantsNum + "人·" + dto.checkinDay + "月");
        holder.money.setText(dto.payPrice + "元");
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, time, number, money;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_image);
            name = itemView.findViewById(R.id.houser_name_tv);
            time = itemView.findViewById(R.id.order_time_tv);
            number = itemView.findViewById(R.id.order_number_tv);
            money = itemView.findViewById(R.id.order_money);
        }
    }
}
