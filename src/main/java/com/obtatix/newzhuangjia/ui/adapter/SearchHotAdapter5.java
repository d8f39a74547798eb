package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.SourceDetailsBean;

import java.util.List;

/**
 * 房源详情评价标签：“标签 次数”
 */
public class SearchHotAdapter5 extends BaseAdapter {
    private Context mContext;
    private List<SourceDetailsBean.ListDTO.SourceEvaluateDTO.LableDTO> mList;

    public SearchHotAdapter5(Context ctx, List<SourceDetailsBean.ListDTO.SourceEvaluateDTO.LableDTO> list) {
        mContext = ctx;
        mList = list;
    }

    public void setData(List<SourceDetailsBean.ListDTO.SourceEvaluateDTO.LableDTO> datas) {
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
        textView.setText(mList.get(position).tag + " " + mList.get(position).num);
        return view;
    }
}
