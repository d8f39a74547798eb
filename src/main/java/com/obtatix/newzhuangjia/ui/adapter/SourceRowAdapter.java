/*
 * Base for listing rows. It owns a private copy of the caller's list, inflates the chosen layout
 * into SourceRowHolder, and leaves each subclass to bind its own item type. setData copies again
 * before passing the list up, and addData appends to the held list and redraws every row. Later
 * changes to the caller's list do not show unless one of these is called.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obtatix.newzhuangjia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表（item_source_row，或调用方给的行布局）：一行一个房源，点击打开房源详情；数据是调用方列表的副本
 */
public abstract class SourceRowAdapter<T> extends ItemListAdapter<T, SourceRowHolder> {

    protected Context mContext;
    private final int layout;

    protected SourceRowAdapter(Context context, List<T> datas) {
        this(context, datas, R.layout.item_source_row);
    }

    /** Rows of the given layout (one holding SourceRowHolder's views), e.g. item_product. */
    protected SourceRowAdapter(Context context, List<T> datas, int layout) {
        // Copying means a null list throws NullPointerException here.
        super(new ArrayList<>(datas));
        mContext = context;
        this.layout = layout;
    }

    @NonNull
    @Override
    public SourceRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SourceRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false));
    }

    @Override
    public void setData(List<T> data) {
        super.setData(new ArrayList<>(data));
    }

    public void addData(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
