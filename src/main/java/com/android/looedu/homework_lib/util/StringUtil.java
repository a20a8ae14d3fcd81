/*
 * Checks a set of strings for any content; with no arguments at all it returns true.
 */
package com.android.looedu.homework_lib.util;

public class StringUtil {

    /** True when every given string is null or empty. */
    public static boolean isAllNullOrEmpty(String... values) {
        for (String value : values) {
            if (value != null && value.length() > 0) {
                return false;
            }
        }
        return true;
    }
}
