/*
 * Wraps an AlertDialog builder whose setters chain and then show displays it. setButtonText must
 * come before show, since the buttons exist only after it is called.
 */
package com.android.looedu.homework_lib.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks whether to update the app. Without canCancel the dialog has no cancel button and cannot be
 * closed: the update is a must.
 */
public class AppUpdateDialog {

    public interface UpdateListener {
        void update();
    }

    private final AlertDialog.Builder mBuilder;
    private final boolean mCanCancel;
    private final UpdateListener mListener;

    public AppUpdateDialog(Activity activity, boolean canCancel, UpdateListener listener) {
        mBuilder = new AlertDialog.Builder(activity).setCancelable(canCancel);
        mCanCancel = canCancel;
        mListener = listener;
    }

    public AppUpdateDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public AppUpdateDialog setExtraMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public AppUpdateDialog setButtonText(String cancelText, String okText) {
        if (mCanCancel) {
            // Even with a null listener, pressing this button dismisses the dialog, which is
            // AlertDialog's default.
            mBuilder.setNegativeButton(cancelText, null);
        }
        mBuilder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog also closes on this press; the listener decides what an update does.
                mListener.update();
            }
        });
        return this;
    }

    public void show() {
        mBuilder.show();
    }
}
