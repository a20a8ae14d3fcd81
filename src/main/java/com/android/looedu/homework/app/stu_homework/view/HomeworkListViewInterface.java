/*
 * What a homework list presenter drives: a waiting dialog around the request, then the result
 * handed to showHomework().
 */
package com.android.looedu.homework.app.stu_homework.view;

import com.android.looedu.homework_lib.model.HomeworkModel;

import java.util.List;

public interface HomeworkListViewInterface {
    void showDialog();

    void dismissDialog();

    /** null: the request failed */
    void showHomework(List<HomeworkModel> homework);
}
