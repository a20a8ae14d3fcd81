/*
 * Holds the student app's update-dialog texts and the rule for forced updates, and builds the
 * folder path for downloaded wrong-question books.
 */
package com.android.looedu.homework.app.stu_homework;

import android.os.Environment;

/**
 * Constants of the student app.
 */
public class StuContents {
    /** The version part that makes an update a must: 0 the first number, 1 the first two. */
    public static final int MUST_UPDATE = 1;
    public static final String APP_UPDATE_TITLE = "发现新版本";
    public static final String APP_UPDATE_EXT_MSG = "是否现在更新？";
    public static final String APP_UPDATE_MUST_EXT_MSG = "当前版本过低，请更新后使用！";
    public static final String APP_UPDATE_CANCLE = "以后再说";
    public static final String APP_UPDATE_OK = "立即更新";

    /** Folder of the downloaded wrong-question books. */
    public static String getWrongQuestionBookDir() {
        // Built from the external storage root on each call rather than cached, so it follows what
        // the system returns at that moment.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/stu_homework/wrong_question_book";
    }
}
