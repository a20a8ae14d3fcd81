/*
 * The check screen's view only needs its title bar set up.
 */
package com.android.looedu.homework.app.stu_homework.view;

public interface ObjectiveCheckViewInterface {
    void initTitlelBar();
}
