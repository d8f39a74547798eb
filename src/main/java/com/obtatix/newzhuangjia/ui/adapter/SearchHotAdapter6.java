/*
 * Shows a list of labels as tappable tags, each reading its tag text and count, and highlights the
 * tag the user last tapped. getView builds a new row for each position and installs a click
 * handler on it. That handler records the tapped tag in selectedTag, reports the position to the
 * registered OnDeviceItemClickListener, then calls notifyDataSetChanged so every row is rebuilt
 * and restyled against the new selection. setOnDeviceItemClickListener must be called before any
 * tag is tapped, because the handler calls the listener directly.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.EvaluateBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHotAdapter6 extends BaseAdapter {
    private List<EvaluateBean.ResultDTO.LableDTO> mLabelList = new ArrayList<>();
    /**
     * Holds the tag text of the tapped label. getView compares each row's tag to it, so selection
     * is by text, and every row sharing that text is highlighted together.
     */
    private String selectedTag = "";
    private final Context mContext;

    public SearchHotAdapter6(Context ctx, List<EvaluateBean.ResultDTO.LableDTO> mLabelList) {
        mContext = ctx;
        this.mLabelList = mLabelList;
    }

    @Override
    public int getCount() {
        return mLabelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mLabelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a new row and attaches a new click
        // handler.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history3, null);

        TextView textView =  view.findViewById(R.id.tv_tag);
        final String tag= mLabelList.get(position).getTag();
        int number=mLabelList.get(position).getNum();
        // The label text is the tag, a space, then the count; for example, tag "Quiet" with num 12
        // shows "Quiet 12".
        textView.setText(tag+" "+number);

        view.setTag(tag);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHotAdapter6.this.selectedTag = tag;
                // The selection is stored before the listener runs, and the refresh comes after
                // it, so a listener that reads state sees the new tag.
                onDeviceItemClickListener.onClickItem(v, position);
                notifyDataSetChanged();
            }
        });

        if (selectedTag.equals(mLabelList.get(position).getTag())) {
            textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_ff6a00_4));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            //设置没有被选中的背景样式
            textView.setTextColor(mContext.getResources().getColor(R.color.color_191636));
            textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_gray_bg4));
        }
        return view;
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    private OnDeviceItemClickListener onDeviceItemClickListener;

    // 自定义的Item点击事件
    public interface OnDeviceItemClickListener {
        void onClickItem(View view, int index);
    }

    public void setData(List<EvaluateBean.ResultDTO.LableDTO> datas) {
        mLabelList = datas;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object the adapter holds, which is the same object the caller passed in. It
     * does not notify, so the view changes only after a later refresh.
     */
    public void clear() {
        mLabelList.clear();
    }

}
