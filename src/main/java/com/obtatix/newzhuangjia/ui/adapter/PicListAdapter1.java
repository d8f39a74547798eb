/*
 * Shows a grid of image addresses in item_pic_list cells, with Glide loading each one and the data
 * held by the ItemListAdapter base. Unlike PicListAdapter, it hands the whole row view to
 * reportClicks with its position. The given list goes to the base as it is.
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
 * 评价图片九宫格，点击回传位置
 */
public class PicListAdapter1 extends ItemListAdapter<String, PicListAdapter1.ViewHolder> {

    private Context mContext;

    public PicListAdapter1(Context context, ArrayList<String> datas) {
        super(datas);
        mContext = context;
    }

    /**
     * A nested alias of the shared listener type that adds no methods.
     */
    public interface OnItemClickListener extends com.obtatix.newzhuangjia.listener.OnItemClickListener {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pic_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(mContext).load(list.get(position)).into(holder.pic);
        // The whole row is passed, not just the picture.
        reportClicks(holder.itemView, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }
}
