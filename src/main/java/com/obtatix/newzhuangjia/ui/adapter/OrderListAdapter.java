/*
 * Shows orders as rows of name, status, stay dates and amount, turning the order-status code into
 * a label through STATUS. The adapter keeps and changes the list it was given: setData clears and
 * refills it, and addData appends and notifies only the inserted range.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandlordAllOrderBean;

import java.util.List;

/**
 * 租客的订单列表：房源、状态、入住日期和金额
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    /** Order status 4497001800NN -> STATUS[NN - 1]. */
    private static final String[] STATUS = {"待支付", "已支付", "待确认", "待入住", "已入住", "已离店",
            "已取消", "退押金", "待评价", "待回复", "已完成", "押金协调"};

    /**
     * Must not be null: the count, setData and addData all use it directly.
     */
    private List<LandlordAllOrderBean.ListDTO> list;

    public OrderListAdapter(List<LandlordAllOrderBean.ListDTO> datas) {
        list = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        LandlordAllOrderBean.ListDTO item = list.get(i);
        holder.nameTv.setText(item.sourceName);
        holder.statusTv.setText(statusName(item.orderStatus));
        holder.timeTv.setText(item.startDate + " 至 " + item.endDate);
        holder.priceTv.setText("订单金额：" + item.payPrice + "元");
    }

    static String statusName(String orderStatus) {
        try {
            // The last two characters index STATUS from 1: a code ending in 05 gives index 4, 已入住.
            return STATUS[Integer.parseInt(orderStatus.substring(orderStatus.length() - 2)) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<LandlordAllOrderBean.ListDTO> data) {
        // data must be a different list from the held one; clearing first would empty it before
        // the copy.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<LandlordAllOrderBean.ListDTO> newData) {
        list.addAll(newData);
        // With 10 rows held and 5 added, rows 10 to 14 are announced as inserted.
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView statusTv;
        TextView timeTv;
        TextView priceTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            statusTv = (TextView) itemView.findViewById(R.id.tv_status);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
