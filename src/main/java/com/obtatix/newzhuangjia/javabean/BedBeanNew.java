/*
 * Models one bed type of a room in a listing: the sizes it can be offered in, and the sizes
 * already chosen with a count each. Both lists start empty and the getters hand out the same list
 * objects, so callers add or remove entries through the getters rather than by replacing a list.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.ArrayList;

/**
 * 床铺选择页的一组床型：可选尺寸（list）与已选尺寸及数量（selectList）
 */
public class BedBeanNew {
    private String bedName;
    private String bedType;
    private String roomCode;
    private String sourceCode;
    /**
     * Never null from construction; getList returns this same object, so edits made by a caller
     * show up here.
     */
    private ArrayList<BedBeanNewType> list = new ArrayList<>();
    private ArrayList<BedBeanNewSelect> selectList = new ArrayList<>();

    public String getBedName() {
        return bedName;
    }

    public void setBedName(String bedName) {
        this.bedName = bedName;
    }

    public String getBedType() {
        return bedType;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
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

    public ArrayList<BedBeanNewType> getList() {
        return list;
    }

    public ArrayList<BedBeanNewSelect> getSelectList() {
        return selectList;
    }

    public static class BedBeanNewType {
        private String bedSize;
        private String uid;
        /**
         * Defaults to 0 until setIsShow is called.
         */
        private int isShow;

        public String getBedSize() {
            return bedSize;
        }

        public void setBedSize(String bedSize) {
            this.bedSize = bedSize;
        }

        /**
         * uid can be set but has no getter.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
    }

    public static class BedBeanNewSelect {
        /**
         * Defaults to 0; setBedNum accepts any int, including negatives.
         */
        private int bedNum;
        private String name;

        public int getBedNum() {
            return bedNum;
        }

        public void setBedNum(int bedNum) {
            this.bedNum = bedNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
