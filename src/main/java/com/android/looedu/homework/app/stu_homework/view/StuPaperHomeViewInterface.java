/*
 * Callbacks of a screen where answer-sheet pages are photographed one by one: its logic toggles
 * the loading dialog and the camera view, and redraws one page with its AnswersheetPaper.
 */
package com.android.looedu.homework.app.stu_homework.view;

import com.android.looedu.homework.app.stu_homework.recognize.paper.AnswersheetPaper;

public interface StuPaperHomeViewInterface {
    void showDialog();

    void dismissDialog();

    /** The answer sheet is read: show its pages. */
    void initPaperData();

    void setPageTxt();

    /** Every page is photographed. */
    void enableUpload();

    void showCameraView();

    void dismissCameraView();

    void updateView(int page, AnswersheetPaper paper);
}
