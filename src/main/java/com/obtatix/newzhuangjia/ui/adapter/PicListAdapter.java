/*
 * Shows a list of image addresses, one ImageView per item, and Glide loads each from the string at
 * its position. The list lives in the ItemListAdapter base. Only the ImageView, not the whole row,
 * goes to reportClicks along with its position.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtatix.newzhuangjia.R;

import java.util.ArrayList;

/**
 * 图片列表adapter
 */
public class PicListAdapter extends ItemListAdapter<String, PicListAdapter.ViewHolder> {
    private Context context;

    public PicListAdapter(Context mContext, ArrayList<String> mList) {
        // A null list is swapped for an empty one, so the base always receives a list.
        super(mList == null ? new ArrayList<String>() : mList);
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pic_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Glide.with(context).load(list.get(position)).into(viewHolder.pic);
        reportClicks(viewHolder.pic, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * A nested name for the shared listener type that adds no methods.
     */
    public interface OnItemClickListener extends com.obtatix.newzhuangjia.listener.OnItemClickListener {
    }
}
