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
public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.ViewHolder> {
    private ArrayList<String> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public PicListAdapter(Context mContext, ArrayList<String> mList) {
        this.context = mContext;
        this.list = mList == null ? new ArrayList<String>() : mList;
    }

    /**
     * Holds the given list itself (callers pass the list they already gave).
     */
    public void setData(ArrayList<String> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pic_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Glide.with(context).load(list.get(position)).into(viewHolder.pic);
        viewHolder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(View v, int position);
    }
}
