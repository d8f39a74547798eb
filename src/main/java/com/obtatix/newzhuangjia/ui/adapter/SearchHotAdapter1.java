/*
 * Shows hot-search tags in item_search_history cells, and text() takes each tag's text from the
 * entry's code field.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.HotBean1;

import java.util.List;

/**
 * 首页热门标签（FlowTagLayout）
 */
public class SearchHotAdapter1 extends TagListAdapter<HotBean1.SelectHotSearchDTO> {

    public SearchHotAdapter1(Context ctx, List<HotBean1.SelectHotSearchDTO> list) {
        super(ctx, list, R.layout.item_search_history);
    }

    @Override
    protected String text(HotBean1.SelectHotSearchDTO item) {
        return item.code;
    }
}
