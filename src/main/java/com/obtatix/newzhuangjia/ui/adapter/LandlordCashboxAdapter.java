/*
 * Shows a wallet's transactions, one row per entry, and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates the row and the holder binds its views through ButterKnife.
 * onBindViewHolder fills the name, signed amount, date and balance from the entry at that
 * position. setData swaps the whole list and redraws every row.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.SelectUserWalletBean;
import com.obtatix.newzhuangjia.ui.activity.IncomeAndExpensesDetailsActivity;
import com.obtatix.newzhuangjia.ui.activity.WithdrawDepositActivity;

import java.util.List;

public class LandlordCashboxAdapter extends RecyclerView.Adapter<LandlordCashboxAdapter.ViewHolder> {
    private List<SelectUserWalletBean.UserWalletDTO.UserTransactListDTO> list;
    private Context context;
    /**
     * Keeps the caller's list reference, so rows show whatever that list holds when they are
     * bound.
     */
    public LandlordCashboxAdapter(Context context,List<SelectUserWalletBean.UserWalletDTO.UserTransactListDTO> list){
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_landlord_cashbox, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.oneName.setText(list.get(i).transactName);
        // Only an access text exactly equal to this value gets a leading minus: a price of 50
        // shows as "-50", and any other entry, null included, shows "50".
        if ("手动提现".equals(list.get(i).transactAccess)){
            viewHolder.twoName.setText("-"+list.get(i).transactPrice);
        }else {
            viewHolder.twoName.setText(""+list.get(i).transactPrice);
        }
        viewHolder.threeName.setText(list.get(i).createDate);
        viewHolder.fourName.setText("余额："+list.get(i).balancePrice);
        // A new listener replaces the old one on each bind, because holders are reused across
        // positions.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read from the list field when the tap happens, not when the row was
                // bound.
                String billNumber = list.get(i).billNumber;
                // Entries whose access text contains "房费" open the income and expense detail.
                // Every other entry, one with no access text included, opens the withdrawal
                // screen. Both receive the same billNumber extra.
                if (list.get(i).transactAccess != null && list.get(i).transactAccess.contains("房费")){
                    Intent intent = new Intent(context, IncomeAndExpensesDetailsActivity.class);
                    intent.putExtra("billNumber",billNumber);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, WithdrawDepositActivity.class);
                    intent.putExtra("billNumber",billNumber);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Holds the four text views and the tap target. The fields are package-visible so the binder
     * can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.one_name)
        TextView oneName;
        @Bind(R.id.two_name)
        TextView twoName;
        @Bind(R.id.three_name)
        TextView threeName;
        @Bind(R.id.four_name)
        TextView fourName;
        @Bind(R.id.titem_view)
        LinearLayout itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * Replaces the list reference instead of copying into it, then redraws all rows.
     */
    public void setData(List<SelectUserWalletBean.UserWalletDTO.UserTransactListDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
