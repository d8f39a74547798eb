package com.obtatix.newzhuangjia.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtatix.newzhuangjia.listener.OnItemClickListener;

import java.util.List;

/**
 * 列表adapter的共同部分：数据、setData、条数与点击回传位置
 */
public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> list;
    private OnItemClickListener onItemClickListener;

    protected ItemListAdapter(List<T> list) {
        this.list = list;
    }

    /**
     * Holds the given list itself (callers may pass the list they already gave).
     */
    public void setData(List<T> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** A tap on view reports position to the listener, when one is set. */
    protected void reportClicks(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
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
}
