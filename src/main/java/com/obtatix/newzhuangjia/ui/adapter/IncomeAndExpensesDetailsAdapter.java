/*
 * Binds each order of a room-fee bill to one row of item_income_and_expenses_details, turning its
 * fields into display strings. setData replaces the list wholesale without copying it, and each
 * holder finds its five TextViews once when created.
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
import com.obtatix.newzhuangjia.javabean.IncomeAndExpensesDetailBean;

import java.util.List;

/**
 * The orders a room-fee bill settles: the listing, the stay, the room fee, the platform's charge and the
 * landlord's income.
 */
public class IncomeAndExpensesDetailsAdapter extends RecyclerView.Adapter<IncomeAndExpensesDetailsAdapter.ViewHolder> {
    private Context mContext;
    private List<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO> mList;

    public IncomeAndExpensesDetailsAdapter(Context context, List<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_income_and_expenses_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        IncomeAndExpensesDetailBean.TransactDTO.OrderDTO dto = mList.get(i);
        holder.name.setText(dto.sourceName);
        // The stay is the two date strings joined by 至, shown as the server sent them.
        holder.date.setText(dto.startDate + "至" + dto.endDate);
        // Amounts are shown as sent with 元 appended; a null field prints as the text null through
        // string concatenation.
        holder.payPrice.setText(dto.payPrice + "元");
        // The charge is shown as a deduction by prefixing a minus sign, so a serviceCharge of 30
        // reads -30元 between the room fee and the income.
        holder.serviceCharge.setText("-" + dto.serviceCharge + "元");
        holder.income.setText(dto.landlordIncome + "元");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before the bill loads.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, date, payPrice, serviceCharge, income;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.source_name_tv);
            date = itemView.findViewById(R.id.date_tv);
            payPrice = itemView.findViewById(R.id.pay_price_tv);
            serviceCharge = itemView.findViewById(R.id.service_charge_tv);
            income = itemView.findViewById(R.id.income_tv);
        }
    }
}
