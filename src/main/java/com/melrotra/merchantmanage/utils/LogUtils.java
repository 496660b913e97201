/*
 * Info-level logging gated by Constants.isDebug; String.valueOf turns a null message into the text
 * "null".
 */
package com.melrotra.merchantmanage.utils;

import android.util.Log;

/**
 * 日志输出，Constants.isDebug 为 false 时不输出
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        if (Constants.isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
