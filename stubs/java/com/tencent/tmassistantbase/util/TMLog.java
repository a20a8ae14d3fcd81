package com.tencent.tmassistantbase.util;

import android.util.Log;

/**
 * Stand-in for the self-update SDK's log (the SDK is not served by any registry).
 */
public class TMLog {

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
