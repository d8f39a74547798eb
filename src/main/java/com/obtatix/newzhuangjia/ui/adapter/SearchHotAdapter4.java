/*
 * Shows each string as one item_search_history3 tag through TagListAdapter, with the string itself
 * as the tag text.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.R;

import java.util.List;

/**
 * 评价标签（FlowTagLayout），一个字符串一个标签
 */
public class SearchHotAdapter4 extends TagListAdapter<String> {

    public SearchHotAdapter4(Context ctx, List<String> list) {
        super(ctx, list, R.layout.item_search_history3);
    }

    @Override
    protected String text(String item) {
        return item;
    }
}
