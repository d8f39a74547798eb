/*
 * Lists province or city entries from AddressEntity, one item_select_area row per entry showing
 * its name, with the list held by the ItemListAdapter base. Rows are inflated from the context
 * given at construction, not the parent's. Each whole row goes to reportClicks with its position.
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
import com.obtatix.newzhuangjia.javabean.AddressEntity;

import java.util.ArrayList;

/**
 * 省市选择adapter
 */
public class SelectAreaAdapter extends ItemListAdapter<AddressEntity.ListBean, SelectAreaAdapter.ViewHolder> {
    private Context context;

    public SelectAreaAdapter(Context mContext, ArrayList<AddressEntity.ListBean> mList) {
        super(mList);
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies only layout params here; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_area, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.name.setText(list.get(position).getName());
        reportClicks(viewHolder.itemView, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.area_name_tv);
        }
    }
}
