/*
 * Supplies fixed option lists for filter and sort menus. getList picks a list by its Chinese title
 * and builds a new ArrayList on every call, so callers may change the result freely;
 * getHomeAreaList returns the district list. Each Bean holds a display label followed by two
 * strings: for range menus a lower and an upper bound, for sort menus a sort code and the marker
 * "排序".
 */
package com.obtatix.newzhuangjia.utils;

import com.obtatix.newzhuangjia.javabean.Bean;

import java.util.ArrayList;
import java.util.List;

public class BaseDataUtil {
    /**
     * Titles are matched exactly with equals; a null or unknown title falls through every branch
     * and returns an empty list.
     */
    public static List<Bean> getList(String title) {
        List<Bean> list = new ArrayList<>();
        if ("买房价格".equals(title)) {
            // Prices are in yuan: 50万 is 500000, so "50万-100万" becomes 500000 to 1000000.
            // Open-ended rows such as "不限" and "350万以上" use 100000000 as the upper bound.
            list.add(new Bean("不限", "0", "100000000"));
            list.add(new Bean("50万以下", "0", "500000"));
            list.add(new Bean("50万-100万", "500000", "1000000"));
            list.add(new Bean("100万-150万", "1000000", "1500000"));
            list.add(new Bean("150万-200万", "1500000", "2000000"));
            list.add(new Bean("200万-250万", "2000000", "2500000"));
            list.add(new Bean("250万-350万", "2500000", "3500000"));
            list.add(new Bean("350万以上", "3500000", "100000000"));
        } else if ("租房价格".equals(title)) {
            list.add(new Bean("不限", "0", "100000000"));
            list.add(new Bean("2万以下", "0", "20000"));
            list.add(new Bean("2万-5万", "20000", "50000"));
            list.add(new Bean("5万-10万", "50000", "100000"));
            list.add(new Bean("10万-15万", "100000", "150000"));
            list.add(new Bean("15万以上", "150000", "100000000"));
        } else if ("定制价格".equals(title)) {
            list.add(new Bean("不限", "0", "100000000"));
            // This list has no row below 80万; its lowest bound is 800000.
            list.add(new Bean("80万-150万", "800000", "1500000"));
            list.add(new Bean("150万-200万", "1500000", "2000000"));
            list.add(new Bean("200万-250万", "2000000", "2500000"));
            list.add(new Bean("250万-350万", "2500000", "3500000"));
            list.add(new Bean("350万以上", "3500000", "100000000"));
        } else if ("面积".equals(title)) {
            list.add(new Bean("不限", "0", "100000000"));
            // Area bounds are in square metres.
            list.add(new Bean("300㎡以下", "0", "300"));
            list.add(new Bean("300-500㎡", "300", "500"));
            list.add(new Bean("500-2000㎡", "500", "2000"));
            list.add(new Bean("2000-5000㎡", "2000", "5000"));
            list.add(new Bean("5000㎡以上", "5000", "100000000"));
        } else if ("使用年限".equals(title)) {
            list.add(new Bean("不限", "0", "100000000"));
            // Bounds are in years, and the open-ended row uses 1000 as its upper bound instead of
            // 100000000.
            list.add(new Bean("小于10年", "0", "10"));
            list.add(new Bean("10-20年", "10", "20"));
            list.add(new Bean("大于20年", "20", "1000"));
        } else if ("排序".equals(title)) {
            // Sort entries carry the sort code in the second field; the third field is always
            // "排序".
            list.add(new Bean("推荐排序", "1", "排序"));
            list.add(new Bean("低价优先", "2", "排序"));
            list.add(new Bean("高价优先", "3", "排序"));
        } else if ("排序2".equals(title)) {
            // Codes do not follow list order here: popularity sorting is last in the menu but
            // sends code 3.
            list.add(new Bean("默认排序", "1", "排序"));
            list.add(new Bean("价格从低到高", "4", "排序"));
            list.add(new Bean("价格从高到低", "5", "排序"));
            list.add(new Bean("面积从小到大", "7", "排序"));
            list.add(new Bean("面积从大到小", "8", "排序"));
            list.add(new Bean("按年限排序", "9", "排序"));
            list.add(new Bean("按人气排序", "3", "排序"));

        } else if ("排序3".equals(title)) {
//            1默认排序
            list.add(new Bean("默认排序", "1", "排序"));
//            2最近求租
            list.add(new Bean("最近求租", "2", "排序"));
//            3最远求租
            list.add(new Bean("最远求租", "3", "排序"));
//            4预算从低到高
            list.add(new Bean("预算从低到高", "4", "排序"));
//            5预算从高到低
            list.add(new Bean("预算从高到低", "5", "排序"));
        } else if ("预算".equals(title)) {
            // Budget bounds stay in units of 万, unlike the price lists: 1.5 + "" yields "1.5" and
            // 999999 + "" yields "999999", so "2万/年" spans 1.5 to 2.
            list.add(new Bean("不限", "0", "999999"));
            list.add(new Bean("1.5万/年", 0 + "", 1.5 + ""));
            list.add(new Bean("2万/年", 1.5 + "", 2 + ""));
            list.add(new Bean("2.5万/年", 2 + "", 2.5 + ""));
            list.add(new Bean("3万/年", 2.5 + "", 3 + ""));
            list.add(new Bean("3.5万/年", 3 + "", 3.5 + ""));
            list.add(new Bean("4万/年", 3.5 + "", 4 + ""));
            list.add(new Bean("4.5万/年", 4 + "", 4.5 + ""));
            list.add(new Bean("5万/年", 4.5 + "", 5 + ""));
            list.add(new Bean("5万以上/年", 5 + "", 999999 + ""));
        }
        return list;
    }

    /**
     * The "全部" entry has an empty code and "true" in its third field; every district entry has a
     * six-digit code and an empty third field.
     */
    public static List<Bean> getHomeAreaList() {
        List<Bean> list = new ArrayList<>();
        list.add(new Bean("全部", "", "true"));
        list.add(new Bean("门头沟区", "110109", ""));
        list.add(new Bean("房山区", "110111", ""));
        list.add(new Bean("通州区", "110112", ""));
        list.add(new Bean("顺义区", "110113", ""));
        list.add(new Bean("昌平区", "110114", ""));
        list.add(new Bean("大兴区", "110115", ""));
        list.add(new Bean("怀柔区", "110116", ""));
        list.add(new Bean("平谷区", "110117", ""));
        list.add(new Bean("密云县", "110228", ""));
        list.add(new Bean("延庆县", "110229", ""));
        return list;
    }


}
