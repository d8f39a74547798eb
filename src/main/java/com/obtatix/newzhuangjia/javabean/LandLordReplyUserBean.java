/*
 * Three nested parts sit under result: the reviewer's name and picture, the listing's name and
 * picture, and the review itself. All fields are private with getters only, so the bean cannot be
 * changed through its own methods once filled.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * A tenant's review of an order, as the landlord reads it before replying (landlordEvaluate).
 */
public class LandLordReplyUserBean {
    public ResultDTO result;

    public static class ResultDTO {
        /**
         * Each part is null until filled, so readers check it before calling its getters.
         */
        private CustomerDTO customer;
        private SourceDTO source;
        private CustomerEvaluateDTO customerEvaluate;

        public CustomerDTO getCustomer() {
            return customer;
        }

        public SourceDTO getSource() {
            return source;
        }

        public CustomerEvaluateDTO getCustomerEvaluate() {
            return customerEvaluate;
        }
    }

    public static class CustomerDTO {
        private String customerPic;
        private String customerName;

        public String getCustomerPic() {
            return customerPic;
        }

        public String getCustomerName() {
            return customerName;
        }
    }

    public static class SourceDTO {
        private String mainPic;
        private String sourceName;

        public String getMainPic() {
            return mainPic;
        }

        public String getSourceName() {
            return sourceName;
        }
    }

    /** Ratings 0-5; labels comma-joined; pictures "|"-joined URLs. */
    public static class CustomerEvaluateDTO {
        /**
         * Double rather than double, so a rating that was never set stays null, and unboxing it
         * throws NullPointerException.
         */
        private Double customerToLandlordWillingness;
        private Double customerToHousingLocation;
        private Double customerToHousingEnvironment;
        private Double customerToHousingCorollary;
        private Double customerToHousingSanitary;
        /**
         * Remarks and labels about the landlord are kept apart from those about the housing.
         */
        private String customerToLandlordRemarks;
        private String customerToHousingRemarks;
        private String customerToLandlordLabels;
        private String customerToHousingLabels;
        private String customerToHousingPic;
        /**
         * Only one video field exists, kept as one string.
         */
        private String customerToHousingVideo;

        /**
         * Returns the boxed value, so callers null-check before arithmetic; averaging the five
         * ratings 4, 5, 3, 4 and 4 gives 4.0.
         */
        public Double getCustomerToLandlordWillingness() {
            return customerToLandlordWillingness;
        }

        public Double getCustomerToHousingLocation() {
            return customerToHousingLocation;
        }

        public Double getCustomerToHousingEnvironment() {
            return customerToHousingEnvironment;
        }

        public Double getCustomerToHousingCorollary() {
            return customerToHousingCorollary;
        }

        public Double getCustomerToHousingSanitary() {
            return customerToHousingSanitary;
        }

        public String getCustomerToLandlordRemarks() {
            return customerToLandlordRemarks;
        }

        public String getCustomerToHousingRemarks() {
            return customerToHousingRemarks;
        }

        public String getCustomerToLandlordLabels() {
            return customerToLandlordLabels;
        }

        public String getCustomerToHousingLabels() {
            return customerToHousingLabels;
        }

        /**
         * Returns the joined string as stored; splitting on "|" is left to the caller.
         */
        public String getCustomerToHousingPic() {
            return customerToHousingPic;
        }

        public String getCustomerToHousingVideo() {
            return customerToHousingVideo;
        }
    }
}
