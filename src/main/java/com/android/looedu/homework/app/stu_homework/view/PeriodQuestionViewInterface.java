/*
 * The period question screen: its title bar, a waiting dialog, and the loaded homework detail.
 */
package com.android.looedu.homework.app.stu_homework.view;

public interface PeriodQuestionViewInterface {
    void initTitlelBar();

    void showDialog();

    void dismissDialog();

    void showPeriodHomeworkDetail();
}
