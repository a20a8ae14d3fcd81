/*
 * Callbacks of the wrong-question-book screen: its logic toggles a loading dialog, shows the books
 * or a buy prompt, raises toasts, and reports a book download's start and progress.
 */
package com.android.looedu.homework.app.stu_homework.view;

import com.android.looedu.homework_lib.model.WrongQuestionBookPojo;

import java.util.List;

public interface WrongQuestionBookViewInterface {
    void showDialog();

    void dismissDialog();

    /** null: the request failed */
    void showWrongQuestionBooks(List<WrongQuestionBookPojo> books);

    /** 未购买该版本 */
    void showBuyDialog();

    void showToast(String msg, int duration);

    /** The download starts; progress in percent. These two may come from a download thread. */
    void preProgress(float progress);

    void updateProgress(float progress, boolean done);
}
