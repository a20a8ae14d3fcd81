/*
 * A progress dialog with a fixed 登录中... message, which back presses and outside touches cannot
 * dismiss.
 */
package com.android.looedu.homework.app.stu_homework.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shown while the login waits for the server.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage("登录中...");
        setCancelable(false);
    }
}
