/*
 * Shows review labels as item_search_history3 tags whose text joins the label and its count with
 * one space, so a tag "clean" with num 12 reads "clean 12".
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.SourceDetailsBean;

import java.util.List;

/**
 * 房源详情评价标签：“标签 次数”
 */
public class SearchHotAdapter5 extends TagListAdapter<SourceDetailsBean.ListDTO.SourceEvaluateDTO.LableDTO> {

    public SearchHotAdapter5(Context ctx, List<SourceDetailsBean.ListDTO.SourceEvaluateDTO.LableDTO> list) {
        super(ctx, list, R.layout.item_search_history3);
    }

    @Override
    protected String text(SourceDetailsBean.ListDTO.SourceEvaluateDTO.LableDTO item) {
        return item.tag + " " + item.num;
    }
}
