/*
 * Base for single-choice ListView adapters. Subclasses only say which text a row shows, and this
 * class inflates or reuses the row, sets that text and paints the row at clickPos orange and every
 * other row dark.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹窗里的单选列表（item_choose_counties）：选中的一行用橙色字
 */
public abstract class ChooseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> list;
    /**
     * Highlighted row; -1 matches no position, so nothing is highlighted until setClickPos is
     * called.
     */
    private int clickPos = -1;

    public ChooseListAdapter(Context context, List<T> datas) {
        mContext = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing; a non-null
        // list is kept by reference.
        list = datas == null ? new ArrayList<T>() : datas;
    }

    /** The text of one row. */
    protected abstract String label(T item);

    public void setData(List<T> datas) {
        list = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void setClickPos(int position) {
        clickPos = position;
        // Redraws all rows, so the old highlight is cleared along with the new one painted.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_choose_counties, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(label(list.get(position)));
        tvName.setTextColor(mContext.getResources().getColor(position == clickPos ? R.color.color_FF6A00 : R.color.color_191636));
        return convertView;
    }
}
