/*
 * Decoded selectDeviceDefine answer: facility groups, each a type with an array of
 * defineCode/defineName pairs.
 */
package com.obtatix.newzhuangjia.javabean;

import java.util.List;

/**
 * selectDeviceDefine 配套设施分组（停车、厨房、家居、项目配备）
 */
public class NewDeviceAllEntity {
    public List<DefineListDTO> defineList;

    public static class DefineListDTO {
        public String type;
        public List<ArrayDTO> array;

        public static class ArrayDTO {
            public String defineCode;
            public String defineName;
        }
    }
}
