/*
 * A second set of single-name item classes shaped like SourceDetailsBean's equipment and feature
 * items, but not Serializable. Here FeaturesListDTO sits inside SimilarSourcesDTO, so its
 * qualified name differs.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * 房源详情（另一版本，供 ServiceFacility1..4Adapter）
 */
public class SourceDetailsBean1 {
    public static class ListDTO {
        public static class CoreDeviceListDTO {
            public String name;
        }

        public static class HomeEquipListDTO {
            public String name;
        }

        public static class KitchenEquipListDTO {
            public String name;
        }

        public static class SimilarSourcesDTO {
            public static class FeaturesListDTO {
                public String name;
            }
        }
    }
}
