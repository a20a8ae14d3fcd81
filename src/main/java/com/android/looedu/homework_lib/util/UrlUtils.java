/*
 * Resolves picture paths against the file server's base URL and rewrites the img src values in
 * question HTML the same way. It also works out display caps for those pictures from the width and
 * height numbers found in the HTML and the screen width.
 */
package com.android.looedu.homework_lib.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.looedu.homework_lib.BaseContents;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Addresses of the file server's pictures, and the HTML of questions with their pictures.
 */
public class UrlUtils {

    /**
     * Group 1 is everything up to the opening quote, group 2 the address and group 3 the closing
     * quote; src values without quotes are not matched.
     */
    private static final Pattern IMG_SRC = Pattern.compile("(<img[^>]*?src\\s*=\\s*[\"'])([^\"']+)([\"'])", Pattern.CASE_INSENSITIVE);

    /** A path of the file server becomes a full URL; a full URL stays. */
    public static String dealHeaderUrl(String headerUrl) {
        if (TextUtils.isEmpty(headerUrl) || headerUrl.startsWith("http://") || headerUrl.startsWith("https://")) {
            return headerUrl;
        }
        String fileServer = BaseContents.getFileServerBaseUrl();
        // Drops one slash so the join has exactly one: a base ending in / plus /img/a.png gives
        // the base followed by img/a.png.
        if (headerUrl.startsWith("/") && fileServer.endsWith("/")) {
            headerUrl = headerUrl.substring(1);
        }
        return fileServer + headerUrl;
    }

    /** Question HTML as shown: null becomes "", and surrounding blanks go. */
    public static String formateHtmlStr(String html) {
        return html == null ? "" : html.trim();
    }

    /** Points every picture of the HTML at the file server, as dealHeaderUrl does. */
    public static String dealImageHtmlWithSize(String html) {
        Matcher matcher = IMG_SRC.matcher(html);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement stops a $ or \ inside an address from being read as a group
            // reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(
                    matcher.group(1) + dealHeaderUrl(matcher.group(2)) + matcher.group(3)));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /** The largest number given to the attribute in the HTML (width="120" or width:120px), or 0. */
    public static int getMaxValue(String html, String attribute) {
        // attribute goes into the pattern as regex text; the quote and the px suffix are optional,
        // so width='80' counts as 80.
        Matcher matcher = Pattern.compile(attribute + "\\s*[=:]\\s*[\"']?(\\d+)", Pattern.CASE_INSENSITIVE).matcher(html);
        int max = 0;
        while (matcher.find()) {
            max = Math.max(max, Integer.parseInt(matcher.group(1)));
        }
        return max;
    }

    /**
     * The caps {width, height} for the pictures of the HTML: their largest size, narrowed to 70% of
     * the screen's width with its proportions kept; without sizes, 70% of the width and half that.
     */
    public static int[] getShowImgSize(Context context, String html) {
        // A screen 1080 pixels wide gives 756.
        int maxWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        int width = getMaxValue(html, "width");
        int height = getMaxValue(html, "height");
        // When either number is missing, that screen gets the default 756×378.
        if (width <= 0 || height <= 0) {
            return new int[]{maxWidth, maxWidth / 2};
        }
        // Example: 1000×500 on that screen becomes 756×378, the height scaled as 500*756/1000.
        if (width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        return new int[]{width, height};
    }
}
