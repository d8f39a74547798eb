/*
 * Single-choice list of strings whose highlight follows the ListView's own checked state instead
 * of clickPos.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;

import java.util.List;

/**
 * 单选列表（朝向、楼层）：ListView 中选中的一行用橙色字
 */
public class ListviewAdapter extends ChooseListAdapter<String> {
    private ListView listView;

    public ListviewAdapter(Context context, List<String> list, ListView listView) {
        super(context, list);
        this.listView = listView;
    }

    @Override
    protected String label(String item) {
        return item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        // This overwrites the colour the base getView set from clickPos, so setClickPos has no
        // visible effect here; the row is orange only while listView.isItemChecked reports it
        // checked.
        tvName.setTextColor(mContext.getResources().getColor(listView.isItemChecked(position) ? R.color.color_FF6A00 : R.color.color_191636));
        return view;
    }
}
