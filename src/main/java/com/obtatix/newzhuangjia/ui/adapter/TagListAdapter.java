/*
 * Base for tag lists: subclasses give the layout and text(item). Each getView call inflates a
 * fresh cell, finds tv_tag in it and sets the text for that position.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;

import java.util.List;

/**
 * 标签（FlowTagLayout）：一项一个标签，文字由 text(项) 给出
 */
public abstract class TagListAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mList;
    private final int layoutId;

    protected TagListAdapter(Context ctx, List<T> list, int layoutId) {
        mContext = ctx;
        mList = list;
        this.layoutId = layoutId;
    }

    protected abstract String text(T item);

    public void setData(List<T> datas) {
        mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Needs a non-null list, from the constructor or from setData.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift when setData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        textView.setText(text(mList.get(position)));
        return view;
    }
}
