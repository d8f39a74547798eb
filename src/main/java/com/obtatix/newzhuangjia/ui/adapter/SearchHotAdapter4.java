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
 * 评价标签（FlowTagLayout），一个字符串一个标签
 */
public class SearchHotAdapter4 extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public SearchHotAdapter4(Context ctx, List<String> list) {
        mContext = ctx;
        mList = list;
    }

    public void setData(List<String> datas) {
        mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history3, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        textView.setText(mList.get(position));
        return view;
    }
}
