/*
 * Holds the decoded searchSubListByType answer as groups. Each ResultDTO has a title in subName
 * and its entries in sub, and each entry has a name and a searchCode.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.ArrayList;
import java.util.List;

/**
 * searchSubListByType 地铁线路、机场车站
 */
public class MetroStationBean {
    public ArrayList<ResultDTO> result;

    public static class ResultDTO {
        public String subName;
        public List<SubDTO> sub;

        public static class SubDTO {
            public String name;
            public String searchCode;

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
