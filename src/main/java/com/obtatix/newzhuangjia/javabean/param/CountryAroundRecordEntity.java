/*
 * Decoded findCountryAroundRecord answer. It holds the nearest scenic spot plus traffic and
 * scenic-spot lists, and each entry is a name with content text.
 */
package com.obtatix.newzhuangjia.javabean.param;

import java.util.List;

/**
 * findCountryAroundRecord 周边
 */
public class CountryAroundRecordEntity {
    public ListDTO list;

    public ListDTO getList() {
        return list;
    }

    public static class ListDTO {
        /**
         * Public with no getter, unlike the two lists, which are private and reachable only
         * through getters.
         */
        public LatelySpotDTO latelyScenicSpot;
        private List<TrafficDTO> traffic;
        private List<ScenicSpotListDTO> scenicSpotList;

        /**
         * Returns the list itself. It is null when the JSON omits traffic, and iterating it then
         * throws NullPointerException.
         */
        public List<TrafficDTO> getTraffic() {
            return traffic;
        }

        /**
         * Same rules as getTraffic: no copy is made, and the result is null when the key is
         * missing.
         */
        public List<ScenicSpotListDTO> getScenicSpotList() {
            return scenicSpotList;
        }

        public static class LatelySpotDTO {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }

        public static class TrafficDTO {
            public String name;
            public String content;
        }

        public static class ScenicSpotListDTO {
            public String name;
            public String content;
        }
    }
}
