/*
 * Debug logging helper; both methods accept a message and print nothing.
 */
package com.obtatix.newzhuangjia.ui.data;

/**
 * 日志打印 Log
 */
final class Logr {

    public static void d(String message) {
    }

    public static void d(String message, Object... args) {
    }
}
