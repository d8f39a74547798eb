package com.obtatix.newzhuangjia.ui.adapter;

/**
 * 热门搜索标签：SeeMoreAdapter 只把它作字段类型，不调用任何成员
 */
public class SearchHotAdapter {
}
