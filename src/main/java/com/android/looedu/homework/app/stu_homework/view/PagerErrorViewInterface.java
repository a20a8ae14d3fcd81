/*
 * The error screen's view has one setter per message area, so each problem found in a failed photo
 * can be shown on its own.
 */
package com.android.looedu.homework.app.stu_homework.view;

/**
 * The shooting error's messages: the four corner marks, the inside of the sheet, and blank answers.
 */
public interface PagerErrorViewInterface {
    void initTitlelBar();

    void setLtTxt(String msg);

    void setRtTxt(String msg);

    void setLbTxt(String msg);

    void setRbTxt(String msg);

    void setInternalTxt(String msg);

    void setBlankTxt(String msg);
}
