/*
 * Models a source's bedrooms and the beds in each, sent with saveOrUpdateStepSource and returned
 * by findStepSourceDetail. RoomBedTypeBean and SourceDTO hold no fields and only group the
 * classes. SourceRoomListDTO carries a room's codes and its bed list. Each SourceRoomBedListDTO
 * repeats roomCode and sourceCode, and nothing here copies them from its room, so whoever fills a
 * bed sets them.
 */
package com.obtatix.newzhuangjia.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 房源卧室及床铺（sourceRoomList），随 saveOrUpdateStepSource 提交，由 findStepSourceDetail 返回
 */
public class RoomBedTypeBean {
    public static class SourceDTO {
        /**
         * Serializable, like each bed entry, so a room list can go into a Bundle. The field-less
         * outer classes are not serialized along with it.
         */
        public static class SourceRoomListDTO implements Serializable {
            public String roomCode;
            public String sourceCode;
            public List<SourceRoomBedListDTO> sourceRoomBedList;

            public void setRoomCode(String roomCode) {
                this.roomCode = roomCode;
            }

            public void setSourceCode(String sourceCode) {
                this.sourceCode = sourceCode;
            }

            public List<SourceRoomBedListDTO> getSourceRoomBedList() {
                return sourceRoomBedList;
            }

            /**
             * Stores the list reference as given, so later edits to the caller's list show up here
             * and the reverse. Null is accepted.
             */
            public void setSourceRoomBedList(List<SourceRoomBedListDTO> sourceRoomBedList) {
                this.sourceRoomBedList = sourceRoomBedList;
            }

            public static class SourceRoomBedListDTO implements Serializable {
                /**
                 * bedType and bedSize are free strings. Nothing here checks them against known
                 * codes.
                 */
                public String bedType;
                public String bedSize;
                /**
                 * Primitive int, so a missing JSON value or a never-set entry reads as 0, not
                 * null.
                 */
                public int bedNum;
                public String roomCode;
                public String sourceCode;

                public String getBedType() {
                    return bedType;
                }

                public void setBedType(String bedType) {
                    this.bedType = bedType;
                }

                public String getBedSize() {
                    return bedSize;
                }

                public void setBedSize(String bedSize) {
                    this.bedSize = bedSize;
                }

                public int getBedNum() {
                    return bedNum;
                }

                public void setBedNum(int bedNum) {
                    this.bedNum = bedNum;
                }

                public String getRoomCode() {
                    return roomCode;
                }

                public void setRoomCode(String roomCode) {
                    this.roomCode = roomCode;
                }

                public String getSourceCode() {
                    return sourceCode;
                }

                public void setSourceCode(String sourceCode) {
                    this.sourceCode = sourceCode;
                }
            }
        }
    }
}
