package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * Orders waiting for the landlord's confirmation (landlordlist with isSure), as DisposeAdapter shows them.
 */
public class LandlordDisposeBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public String sourceName;
        public String mainPic;
        public String startDate;
        public String endDate;
        public String occupantsNum;
        public String checkinDay;
        public String payPrice;
    }
}
