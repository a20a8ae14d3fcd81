package com.android.looedu.homework_lib.util;

import android.text.TextUtils;

import com.android.looedu.homework_lib.BaseContents;

public class UrlUtils {

    /** A header picture path of the file server becomes a full URL; a full URL stays. */
    public static String dealHeaderUrl(String headerUrl) {
        if (TextUtils.isEmpty(headerUrl) || headerUrl.startsWith("http://") || headerUrl.startsWith("https://")) {
            return headerUrl;
        }
        String fileServer = BaseContents.getFileServerBaseUrl();
        if (headerUrl.startsWith("/") && fileServer.endsWith("/")) {
            headerUrl = headerUrl.substring(1);
        }
        return fileServer + headerUrl;
    }
}
