/*
 * Callbacks of a login screen: its logic reads the three fields and the preferences, toggles a
 * loading dialog, and reports success, failure or the reset-password prompt.
 */
package com.android.looedu.homework.app.stu_homework.view;

import com.android.looedu.homework_lib.util.SharedPreferencesUtil;

public interface StuLoginViewInterface {
    /** null after the view's own toast when empty; so are the two below */
    String getSchoolName();

    String getStudentNumber();

    String getStudentPassword();

    SharedPreferencesUtil getSpUtils();

    void loginSuccess();

    void loginFaild(String msg);

    void changeResetPwdPrompt(boolean shouldChange);

    void showDialog();

    void dismissDialog();
}
