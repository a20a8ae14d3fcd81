/*
 * Holds app-wide constants and two mutable addresses in static fields, so every screen in the
 * process sees the same values. The base and file server addresses start empty and change only
 * through their setters, so code that reads them earlier gets an empty string. The question-kind
 * checks match fixed codes, and the folder getters build paths under external storage.
 */
package com.android.looedu.homework_lib;

import android.os.Environment;

/**
 * Constants and process-wide state shared by the screens: external-link parameters, push jump
 * targets, preference keys, the server addresses and the working folders.
 */
public class BaseContents {
    /** Scheme of the external links that open the app. */
    public static final String SCHEME = "stuhomework";
    public static final String QUERY_PARAMETER_USERNAME = "username";
    public static final String QUERY_PARAMETER_ISEXTERNAL = "isExternal";
    public static final String QUERY_PARAMETER_BASEURL = "baseUrl";

    /** Intent extra naming the screen that the home screen opens at once. */
    public static final String EXTRA_JUMP_TO_ACTIVITY = "extra_jump_to_activity";
    public static final String JUMP_TO_HOMEWORK = "homework";
    public static final String JUMP_TO_HOMEWORK_SCORE = "homework_score";

    /** Preference key of the last file server address the server gave. */
    public static final String FILE_SERVER_URL = "file_server_url";
    /** The logged-in user's file in the app's files folder. */
    public static final String USER_FILE = "user";

    /** Index of the current student among the user's students. */
    public static int childIndex = 0;

    /**
     * Static, so the value lasts only as long as the process; a restarted process sees an empty
     * address until setBaseUrl runs again.
     */
    private static String baseUrl = "";
    private static String fileServerBaseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getFileServerBaseUrl() {
        return fileServerBaseUrl;
    }

    public static void setFileServerBaseUrl(String url) {
        fileServerBaseUrl = url;
    }

    /** 客观题: single choice "01", judgement "02", multiple choice "03" */
    public static boolean isObjectQuestion(String kind) {
        // The literal is the receiver, so a null kind gives false instead of throwing.
        return "01".equals(kind) || "02".equals(kind) || "03".equals(kind);
    }

    /** 主观题: fill-in "04", short answer "05", compositions "06" and "07" */
    public static boolean isSubjectQuestion(String kind) {
        // Its codes do not overlap isObjectQuestion's, so a kind is at most one of the two; null
        // or an unlisted code such as "08" is neither.
        return "04".equals(kind) || "05".equals(kind) || "06".equals(kind) || "07".equals(kind);
    }

    private static String getAppDir() {
        // Rebuilt on each call from the external storage root, e.g. a root of /mnt/x gives
        // /mnt/x/stu_homework/; nothing here creates the folder.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/stu_homework/";
    }

    /** Folder of the downloaded homework, one sub-folder per homework id; ends with "/". */
    public static String getHomeworkDir() {
        return getAppDir() + "homework/";
    }

    /** Folder of the cropped page pictures. */
    public static String getCropDir() {
        // Ends with a slash, like getHomeworkDir, so a file name can be appended directly.
        return getAppDir() + "crop/";
    }
}
