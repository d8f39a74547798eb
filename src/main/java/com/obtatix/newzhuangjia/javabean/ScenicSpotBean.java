/*
 * Decoded searchListByType results as a flat list. latitude and longitude are strings and need
 * parsing to numbers before any arithmetic.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.ArrayList;

/**
 * searchListByType 景点、行政区等
 */
public class ScenicSpotBean {
    public ArrayList<ResultDTO> result;

    public static class ResultDTO {
        public String searchCode;
        public String type;
        public String name;
        public String latitude;
        public String longitude;
    }
}
