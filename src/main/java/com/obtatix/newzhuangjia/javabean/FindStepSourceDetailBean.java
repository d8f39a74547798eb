/*
 * Carries one listing as a single nested source object, grouping location and contact data, room
 * counts, equipment, pictures, seasonal prices and certification data, plus a nested object of
 * per-step strings. Most fields are public, and some also have getters that return the same field,
 * so both ways of reading give the same value. Rooms reuse the room entry type of RoomBedTypeBean,
 * which ties the two beans together.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * findStepSourceDetail: one listing with its step flags, as the wizard steps and the overview read it.
 */
public class FindStepSourceDetailBean {

    /**
     * Null until filled, so readers check it before going deeper.
     */
    public SourceDTO source;

    public static class SourceDTO {
        public String sourceCode;
        public String detailAddress;
        public String houseNumber;
        /**
         * Latitude and longitude are kept as strings, so they must be parsed before use as
         * coordinates.
         */
        public String latitude;
        public String longitude;
        /**
         * Audit status and reject reasons are plain strings; no allowed values are listed here.
         */
        public String auditStatus;
        public String rejectReasons;
        public String provinceName;
        public String provinceCode;
        public String cityName;
        public String cityCode;
        public String linkMan;
        public String phone;
        /**
         * Null until filled; its fields are one string per step.
         */
        public SourceStepsDTO sourceSteps;

        public String sourceName;
        public String sourceType;
        public String facing;
        public String presentStorey;
        public String allStorey;
        /**
         * Integer rather than int, so a count that was never set stays null, and unboxing it into
         * an int throws NullPointerException.
         */
        public Integer roomNum;
        public Integer livingroomNum;
        public Integer bathroomNum;
        public Integer kitchenNum;
        public Integer studyNum;
        public Integer balconyNum;
        /**
         * Areas are strings, not numbers, so they need parsing before any arithmetic.
         */
        public String wholeArea;
        public String houseArea;
        public String bathroomArea;
        public String decorationYear;
        public String decorationRank;
        public String decorationStyle;
        /**
         * decorationStyltv sits beside decorationStyle, and neither has a getter.
         */
        public String decorationStyltv;
        /**
         * Reuses the room entry type of RoomBedTypeBean, so a change to that nested class changes
         * this field too.
         */
        public List<RoomBedTypeBean.SourceDTO.SourceRoomListDTO> sourceRoomList;

        /**
         * Core devices come both as one string and as a list of code and name pairs; nothing here
         * keeps the two in step.
         */
        public String coreDevice;
        public List<CoreDeviceListDTO> coreDeviceList;
        public String parkingSituation;
        public String kitchenEquip;
        public String homeEquip;
        public String features;

        public String sourceFeatures;
        public String sourceFeaturesPic;

        /**
         * Each picture field is a single string; nothing in this class splits it into separate
         * images.
         */
        public String mainPic;
        public String courtyardCompletePic;
        public String livingroomPic;
        public String balconyPic;
        public String studyPic;
        public String otherPic;

        /**
         * Primitive doubles default to 0.0, which cannot be told apart from a real price of zero.
         */
        public double ordinaryPrice;
        public double winterPrice;
        public double summerPrice;

        /**
         * Defaults to false when not set.
         */
        public boolean isAttestation;
        /**
         * Certification papers and the owner's aptitude data; both are null until filled.
         */
        public SourceAttestationDTO sourceAttestation;
        public UserAptitudeDTO userAptitude;

        /**
         * Returns the public field unchanged, the same value as reading sourceCode directly.
         */
        public String getSourceCode() {
            return sourceCode;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getRejectReasons() {
            return rejectReasons;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getPhone() {
            return phone;
        }

        public SourceStepsDTO getSourceSteps() {
            return sourceSteps;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getFacing() {
            return facing;
        }

        public String getPresentStorey() {
            return presentStorey;
        }

        public String getAllStorey() {
            return allStorey;
        }

        public Integer getRoomNum() {
            return roomNum;
        }

        public Integer getLivingroomNum() {
            return livingroomNum;
        }

        public Integer getBathroomNum() {
            return bathroomNum;
        }

        public Integer getKitchenNum() {
            return kitchenNum;
        }

        public Integer getStudyNum() {
            return studyNum;
        }

        public Integer getBalconyNum() {
            return balconyNum;
        }

        public UserAptitudeDTO getUserAptitude() {
            return userAptitude;
        }

        /**
         * One string per step; their allowed values are not defined in this class.
         */
        public static class SourceStepsDTO {
            public String sourceSituation;
            public String sacilitiesServices;
            public String sourceDescription;
            public String sourcePic;
            public String rentPrice;
            public String certification;

            public String getSourceSituation() {
                return sourceSituation;
            }

            public String getSacilitiesServices() {
                return sacilitiesServices;
            }

            public String getSourceDescription() {
                return sourceDescription;
            }

            public String getSourcePic() {
                return sourcePic;
            }

            public String getRentPrice() {
                return rentPrice;
            }

            public String getCertification() {
                return certification;
            }
        }

        /**
         * A code and name pair for one core device.
         */
        public static class CoreDeviceListDTO {
            public String code;
            public String name;
        }

        /**
         * Mixes access: sourcePapersStr can only be read, the province and city fields can only be
         * written, and the paper type and picture can be both.
         */
        public static class SourceAttestationDTO {
            private String sourcePapers;
            private String sourcePapersStr;
            private String sourcePaperPic;
            private String provinceCode;
            private String provinceName;
            private String cityCode;
            private String cityName;

            public String getSourcePapers() {
                return sourcePapers;
            }

            public void setSourcePapers(String sourcePapers) {
                this.sourcePapers = sourcePapers;
            }

            public String getSourcePapersStr() {
                return sourcePapersStr;
            }

            public String getSourcePaperPic() {
                return sourcePaperPic;
            }

            public void setSourcePaperPic(String sourcePaperPic) {
                this.sourcePaperPic = sourcePaperPic;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }

        /**
         * papersType is public and has only a setter; the other four fields each have both a
         * getter and a setter.
         */
        public static class UserAptitudeDTO {
            public String papersType;
            private String authResult;
            private String companyName;
            private String socialCreditCode;
            private String businessLicensePic;

            public void setPapersType(String papersType) {
                this.papersType = papersType;
            }

            public String getAuthResult() {
                return authResult;
            }

            public void setAuthResult(String authResult) {
                this.authResult = authResult;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getSocialCreditCode() {
                return socialCreditCode;
            }

            public void setSocialCreditCode(String socialCreditCode) {
                this.socialCreditCode = socialCreditCode;
            }

            public String getBusinessLicensePic() {
                return businessLicensePic;
            }

            public void setBusinessLicensePic(String businessLicensePic) {
                this.businessLicensePic = businessLicensePic;
            }
        }
    }
}
