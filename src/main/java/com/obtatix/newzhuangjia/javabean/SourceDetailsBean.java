/*
 * Decoded sourceDetail answer for one source. ListDTO holds the source's own fields plus nested
 * blocks: the landlord, the evaluation summary, commute and nearby notes, equipment and feature
 * lists, room pictures and similar sources. Every class in the tree implements Serializable, so
 * the whole graph can go through Java serialization, for example as one Intent extra. A nested
 * type added later must also implement it, or writing fails with NotSerializableException. Private
 * fields have only getters, so they can be set only reflectively, as JSON mappers like Gson do.
 */
package com.obtatix.newzhuangjia.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * sourceDetail 房源详情
 */
public class SourceDetailsBean implements Serializable {
    /**
     * list is a single ListDTO object, not a collection, so the JSON key list must hold an object.
     */
    public ListDTO list;

    public static class ListDTO implements Serializable {
        public LandlordDTO landlord;
        public String shareUrl;
        public String sourceCode;
        /**
         * sourceType and authenticationStatus are raw codes kept as strings. This class defines no
         * constants for their values.
         */
        public String sourceType;
        public String authenticationStatus;
        public String mainPic;
        public String sourceName;
        public SourceEvaluateDTO sourceEvaluate;
        public UserAptitudeDTO userAptitude;
        private String shareContent;
        private String video;
        private String countryCode;
        private String districtName;
        private String townName;
        /**
         * features is one string, and featuresList covers the same area as name items. The two are
         * decoded independently, and nothing keeps them in agreement.
         */
        private String features;
        private String agentCode;
        /**
         * A string, not a boolean, so tests must compare against the server's exact text. A JSON
         * true arrives as "true".
         */
        private String isCollection;
        /**
         * Commute address and coordinates, held apart from the source's own latitude and longitude
         * below.
         */
        private CommutingDTO commuting;
        private CountryAroundRecordDTO countryAroundRecord;
        /**
         * Coordinates as text. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on an empty string.
         */
        private String latitude;
        private String longitude;
        /**
         * Area and room counts stay strings, e.g. a JSON 2 arrives as "2". Integer.parseInt is
         * needed before arithmetic.
         */
        private String wholeArea;
        private String roomNum;
        private String livingroomNum;
        private String bathroomNum;
        private String price;
        /**
         * coreDevice is one string, and coreDeviceList is the itemized form. Like features, the
         * two are filled separately.
         */
        private String coreDevice;
        private List<CoreDeviceListDTO> coreDeviceList;
        private List<HomeEquipListDTO> homeEquipList;
        private List<KitchenEquipListDTO> kitchenEquipList;
        private List<FeaturesListDTO> featuresList;
        private List<SimilarSourcesDTO> similarSources;
        /**
         * Each area picture is one string and is null when the JSON omits it.
         */
        private String courtyardCompletePic;
        private String livingroomPic;
        private String balconyPic;
        private String studyPic;
        private String otherPic;
        /**
         * Room entries here carry only a picture, unlike RoomBedTypeBean's room entries with bed
         * lists.
         */
        private List<SourceRoomListDTO> sourceRoomList;

        public String getShareContent() {
            return shareContent;
        }

        public String getVideo() {
            return video;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getTownName() {
            return townName;
        }

        public String getFeatures() {
            return features;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public CommutingDTO getCommuting() {
            return commuting;
        }

        public CountryAroundRecordDTO getCountryAroundRecord() {
            return countryAroundRecord;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getWholeArea() {
            return wholeArea;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public String getLivingroomNum() {
            return livingroomNum;
        }

        public String getBathroomNum() {
            return bathroomNum;
        }

        public String getPrice() {
            return price;
        }

        public String getCoreDevice() {
            return coreDevice;
        }

        /**
         * Returns the stored list itself, not a copy, so removing items changes this bean. The
         * list getters return null when the JSON has no such key.
         */
        public List<CoreDeviceListDTO> getCoreDeviceList() {
            return coreDeviceList;
        }

        public List<HomeEquipListDTO> getHomeEquipList() {
            return homeEquipList;
        }

        public List<KitchenEquipListDTO> getKitchenEquipList() {
            return kitchenEquipList;
        }

        public List<FeaturesListDTO> getFeaturesList() {
            return featuresList;
        }

        public List<SimilarSourcesDTO> getSimilarSources() {
            return similarSources;
        }

        public String getMainPic() {
            return mainPic;
        }

        public String getCourtyardCompletePic() {
            return courtyardCompletePic;
        }

        public String getLivingroomPic() {
            return livingroomPic;
        }

        public String getBalconyPic() {
            return balconyPic;
        }

        public String getStudyPic() {
            return studyPic;
        }

        public String getOtherPic() {
            return otherPic;
        }

        public List<SourceRoomListDTO> getSourceRoomList() {
            return sourceRoomList;
        }

        public LandlordDTO getLandlord() {
            return landlord;
        }

        /**
         * Location of the commute reference point: an address with its own string coordinates,
         * separate from the source's.
         */
        public static class CommutingDTO implements Serializable {
            private String address;
            private String latitude;
            private String longitude;

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }

        /**
         * Same name/content shape as CountryAroundRecordEntity.ListDTO.LatelySpotDTO, but
         * Serializable, so it can ride along with this bean.
         */
        public static class CountryAroundRecordDTO implements Serializable {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * The four single-name item types below are identical in shape. They stay separate
         * classes, so a list of one cannot be assigned to a field of another.
         */
        public static class CoreDeviceListDTO implements Serializable {
            public String name;
        }

        public static class HomeEquipListDTO implements Serializable {
            public String name;
        }

        public static class KitchenEquipListDTO implements Serializable {
            public String name;
        }

        public static class FeaturesListDTO implements Serializable {
            public String name;
        }

        /**
         * Public fields with sourceCode, so each similar entry carries the code needed to request
         * its own sourceDetail.
         */
        public static class SimilarSourcesDTO implements Serializable {
            public String sourceCode;
            public String sourceName;
            public String mainPic;
            public String price;
        }

        public static class SourceRoomListDTO implements Serializable {
            private String roomImg;

            public String getRoomImg() {
                return roomImg;
            }
        }

        /**
         * userCode and papersType are public and also have getters. headPic, userName, sourceNum
         * and businessLicensePic are reachable only through getters.
         */
        public static class LandlordDTO implements Serializable {
            public String userCode;
            public String papersType;
            public List<SourceListVOListDTO> sourceListVOList;
            private String headPic;
            private String userName;
            /**
             * sourceNum is a count kept as text. It is not checked against the size of
             * sourceListVOList.
             */
            private String sourceNum;
            private String businessLicensePic;

            public String getUserCode() {
                return userCode;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getPapersType() {
                return papersType;
            }

            public String getUserName() {
                return userName;
            }

            public String getSourceNum() {
                return sourceNum;
            }

            public String getBusinessLicensePic() {
                return businessLicensePic;
            }

            public List<SourceListVOListDTO> getSourceListVOList() {
                return sourceListVOList;
            }

            /**
             * The landlord's other sources: picture, name and price only. Unlike
             * SimilarSourcesDTO, there is no sourceCode here.
             */
            public static class SourceListVOListDTO implements Serializable {
                private String mainPic;
                private String sourceName;
                private String price;

                public String getMainPic() {
                    return mainPic;
                }

                public String getSourceName() {
                    return sourceName;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        /**
         * Holds only the company name. It is null when the JSON has no userAptitude or leaves the
         * name out.
         */
        public static class UserAptitudeDTO implements Serializable {
            private String companyName;

            public String getCompanyName() {
                return companyName;
            }
        }

        public static class SourceEvaluateDTO implements Serializable {
            /**
             * Primitive int, so a missing count reads as 0.
             */
            private int allEvaluateNum;
            private ScoreDTO score;
            private EvaluateDTO evaluate;
            /**
             * lable is a list of tag/count pairs, e.g. {"tag":"clean","num":12}.
             */
            private List<LableDTO> lable;

            public int getAllEvaluateNum() {
                return allEvaluateNum;
            }

            public ScoreDTO getScore() {
                return score;
            }

            public EvaluateDTO getEvaluate() {
                return evaluate;
            }

            public List<LableDTO> getLable() {
                return lable;
            }

            /**
             * The scores use boxed Double, so an absent score stays null. Unboxing such a value
             * into a double throws NullPointerException.
             */
            public static class ScoreDTO implements Serializable {
                private Double allScore;
                private Double location;
                private Double environment;
                private Double corollary;
                private Double sanitary;

                public Double getAllScore() {
                    return allScore;
                }

                public Double getLocation() {
                    return location;
                }

                public Double getEnvironment() {
                    return environment;
                }

                public Double getCorollary() {
                    return corollary;
                }

                public Double getSanitary() {
                    return sanitary;
                }
            }

            /**
             * One evaluation in the summary. Labels, remarks and pictures are each a single
             * string, and any splitting into parts is left to the reader of the value.
             */
            public static class EvaluateDTO implements Serializable {
                private String createDate;
                private String customerToHousingLabels;
                private String customerToHousingRemarks;
                private String userName;
                private String headPic;
                private String customerToHousingPic;

                public String getCreateDate() {
                    return createDate;
                }

                public String getCustomerToHousingLabels() {
                    return customerToHousingLabels;
                }

                public String getCustomerToHousingRemarks() {
                    return customerToHousingRemarks;
                }

                public String getUserName() {
                    return userName;
                }

                public String getHeadPic() {
                    return headPic;
                }

                public String getCustomerToHousingPic() {
                    return customerToHousingPic;
                }
            }

            /**
             * num is a primitive int and reads 0 when the JSON omits it.
             */
            public static class LableDTO implements Serializable {
                public String tag;
                public int num;
            }
        }
    }
}
