/*
 * Displays the name of each home equipment entry from a SourceDetailsBean1 listing as one row of
 * item_service_facility. setData swaps the list and redraws every row.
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
import com.obtatix.newzhuangjia.javabean.SourceDetailsBean1;

import java.util.List;

public class ServiceFacility2Adapter extends RecyclerView.Adapter<ServiceFacility2Adapter.setViewHolder> {
    private Context context;

    private String type;

    /**
     * Kept by reference, so changes the caller makes to this list appear only after a notify or a
     * setData call.
     */
    List<SourceDetailsBean1.ListDTO.HomeEquipListDTO> featuresList;

    public ServiceFacility2Adapter(Context mContext, List<SourceDetailsBean1.ListDTO.HomeEquipListDTO> mList) {
        this.context = mContext;
        this.featuresList = mList;
    }

    @NonNull
    @Override
    public setViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView adds the view itself.
        return new setViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_facility, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull setViewHolder viewHolder, int i) {
        viewHolder.name.setText(featuresList.get(i).name);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null by the time the RecyclerView asks for a count; an empty list
        // shows no rows.
        return featuresList.size();
    }


    public void setData(List<SourceDetailsBean1.ListDTO.HomeEquipListDTO> list) {
        // Replaces the reference instead of copying, then redraws all rows.
        featuresList = list;
        notifyDataSetChanged();
    }

    class setViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public setViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}
