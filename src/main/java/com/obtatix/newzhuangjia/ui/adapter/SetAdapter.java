/*
 * Shows each FeaturesListDTO entry from SourceDetailsBean as one text row built from the item_rv
 * layout. Each name is written into that layout's tv_is_master view. featuresList must be non-null
 * before the RecyclerView lays out, because getItemCount and onBindViewHolder read it. setData
 * swaps in a new list and redraws every row.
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

public class SetAdapter extends RecyclerView.Adapter<SetAdapter.setViewHolder>  {
    private Context context;
    /**
     * Held by reference, not copied. Its size sets the row count and its order sets the row order.
     */
    List<SourceDetailsBean.ListDTO.FeaturesListDTO> featuresList;

    public SetAdapter(Context mContext, List<SourceDetailsBean.ListDTO.FeaturesListDTO> mList) {
        this.context = mContext;
        this.featuresList = mList;
    }

    @NonNull
    @Override
    public setViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SetAdapter.setViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_rv, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull setViewHolder viewHolder, int position) {
        // Only the entry's name is shown, at the position the RecyclerView asks for.
        viewHolder.name.setText(featuresList.get(position).name);

    }

    @Override
    public int getItemCount() {
        return featuresList.size();
    }


    /**
     * Replaces the list reference rather than its contents, so notifyDataSetChanged rebinds all
     * visible rows.
     */
    public void setData(List<SourceDetailsBean.ListDTO.FeaturesListDTO> list) {
        this.featuresList = list;
        notifyDataSetChanged();
    }


    class setViewHolder extends RecyclerView.ViewHolder {
         TextView name;


        public setViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder looks up tv_is_master once per row, and every later bind reuses it.
            name = itemView.findViewById(R.id.tv_is_master);
        }
    }
}
