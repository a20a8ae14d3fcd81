/*
 * Callbacks of the home screen: showing its user info, leaving for login or another student, and a
 * download's progress and state.
 */
package com.android.looedu.homework.app.stu_homework.view;

public interface NewHomeViewInterface {
    void initUiInfo();

    void gotoLoginActivity();

    void loginOut();

    void changeStudent();

    void showDownloadUi();

    void updateDownloadProgress(long current, long total);

    void onDownloadStatechanged(int state, int code, String msg);
}
