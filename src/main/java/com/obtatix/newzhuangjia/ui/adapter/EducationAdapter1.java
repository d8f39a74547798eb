/*
 * Same option list as EducationAdapter, including its click reporting, but inflating the
 * horizontal label row layout item_education_label.
 */
package com.obtatix.newzhuangjia.ui.adapter;

import android.content.Context;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.SelectDefineBean;

import java.util.List;

/**
 * 特色标签（横向列表），每项显示 defineName；点击回调同 EducationAdapter
 */
public class EducationAdapter1 extends EducationAdapter {
    public EducationAdapter1(Context context, List<SelectDefineBean.DefineListDTO> list) {
        super(context, list, R.layout.item_education_label);
    }
}
