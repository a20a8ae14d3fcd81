/*
 * The period homework list's view: a waiting dialog, a list refresh, and opening one homework by
 * its id and name.
 */
package com.android.looedu.homework.app.stu_homework.view;

public interface PeriodHomeworkViewInterface {
    void showDialog();

    void dismissDialog();

    void updateHomeworkList();

    void gotoHomeworkDetail(String periodHomeworkId, String homeworkName);
}
