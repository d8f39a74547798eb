/*
 * Generic two-line row adapter on top of ItemListAdapter. Subclasses give the name and content
 * text of an item, and this class inflates item_scenic_area and fills its two TextViews.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;

import java.util.List;

/**
 * 一行一项：名称与内容（item_scenic_area）
 */
public abstract class NameContentAdapter<T> extends ItemListAdapter<T, NameContentAdapter.ViewHolder> {

    protected NameContentAdapter(List<T> datas) {
        super(datas);
    }

    protected abstract String name(T item);

    protected abstract String content(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scenic_area, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // No click listener is attached here; a subclass that wants taps reported must call
        // reportClicks itself.
        holder.name.setText(name(list.get(position)));
        holder.content.setText(content(list.get(position)));
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the two TextViews.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView content;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
