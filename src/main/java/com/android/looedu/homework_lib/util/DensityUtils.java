/*
 * Converts dp to pixels with the screen density, adding 0.5 so truncation rounds: 10 dp at density
 * 1.5 gives 15.
 */
package com.android.looedu.homework_lib.util;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
