/*
 * Decodes a bit-flag error code from page recognition into one message per set flag, each sent to
 * its own view setter.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import com.android.looedu.homework.app.stu_homework.view.PagerErrorViewInterface;
import com.android.looedu.homework_lib.base.BasePresenter;

/**
 * Turns a recognition error code into its messages. The code is a sum of the flags below.
 */
public class PagerErrorPresenter extends BasePresenter {

    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 2;
    public static final int LEFT_BOTTOM = 4;
    public static final int RIGHT_BOTTOM = 8;
    public static final int INTERNAL = 16;
    public static final int BLANK = 32;

    private PagerErrorViewInterface view;

    public PagerErrorPresenter(PagerErrorViewInterface view) {
        this.view = view;
    }

    /**
     * Example: 5 is LEFT_TOP plus LEFT_BOTTOM, so only the left-top and left-bottom texts are set,
     * and 0 sets nothing. Setters for clear flags are not called, so text from an earlier call
     * stays in the view. Bits above 32 are ignored.
     */
    public void getErrorMsg(int errorCode) {
        if ((errorCode & LEFT_TOP) != 0) {
            view.setLtTxt("左上角定位点未拍到");
        }
        if ((errorCode & RIGHT_TOP) != 0) {
            view.setRtTxt("右上角定位点未拍到");
        }
        if ((errorCode & LEFT_BOTTOM) != 0) {
            view.setLbTxt("左下角定位点未拍到");
        }
        if ((errorCode & RIGHT_BOTTOM) != 0) {
            view.setRbTxt("右下角定位点未拍到");
        }
        if ((errorCode & INTERNAL) != 0) {
            view.setInternalTxt("答题区域有遮挡或反光，请重新拍摄");
        }
        if ((errorCode & BLANK) != 0) {
            view.setBlankTxt("有题目未作答或填涂过浅");
        }
    }
}
