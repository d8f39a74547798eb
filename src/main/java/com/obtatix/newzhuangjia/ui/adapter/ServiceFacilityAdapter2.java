/*
 * Shows each HomeEquipListDTO entry from SourceDetailsBean as one text row built from the
 * item_service_facility layout. getItemCount and onBindViewHolder both read homeEquipList, so it
 * has to be non-null before the RecyclerView lays out. setData swaps in a new list and redraws
 * every row.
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
import com.obtatix.newzhuangjia.javabean.SourceDetailsBean;

import java.util.List;

public class ServiceFacilityAdapter2 extends RecyclerView.Adapter<ServiceFacilityAdapter2.setViewHolder>  {
    private Context context;
    /**
     * Held by reference, not copied. Its size sets the row count and its order sets the row order.
     */
    List<SourceDetailsBean.ListDTO.HomeEquipListDTO> homeEquipList;
    private String type;

    public ServiceFacilityAdapter2(Context mContext, List<SourceDetailsBean.ListDTO.HomeEquipListDTO> mList) {
        this.context = mContext;
        this.homeEquipList = mList;
    }

    @NonNull
    @Override
    public setViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The holder looks
        // up name_tv once per row.
        return new ServiceFacilityAdapter2.setViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_service_facility, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull setViewHolder viewHolder, int position) {

        // Only the entry's name is shown. The position comes from the RecyclerView and indexes
        // straight into homeEquipList.
        viewHolder.name.setText(homeEquipList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return homeEquipList.size();
    }


    /**
     * Replaces the list reference rather than its contents, so notifyDataSetChanged rebinds all
     * visible rows.
     */
    public void setData(List<SourceDetailsBean.ListDTO.HomeEquipListDTO> list) {
        this.homeEquipList = list;
        notifyDataSetChanged();
    }


    class setViewHolder extends RecyclerView.ViewHolder {
        TextView name;


        public setViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name_tv);
        }
    }
}
