/*
 * The school search view: found schools are shown as a list, messages as toasts, and requests run
 * behind a waiting dialog.
 */
package com.android.looedu.homework.app.stu_homework.view;

import com.android.looedu.homework.app.stu_homework.model.SchoolPojo;

import java.util.List;

public interface SchoolSearchViewInterface {
    void showSchools(List<SchoolPojo> schools);

    void showToast(String msg);

    void showDialog();

    void dismissDialog();
}
