package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.HotBean1;

import java.util.List;

/**
 * 首页热门标签（FlowTagLayout）
 */
public class SearchHotAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<HotBean1.SelectHotSearchDTO> mList;

    public SearchHotAdapter1(Context ctx, List<HotBean1.SelectHotSearchDTO> list) {
        mContext = ctx;
        mList = list;
    }

    public void setData(List<HotBean1.SelectHotSearchDTO> datas) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        textView.setText(mList.get(position).code);
        return view;
    }
}
