/*
 * Turns a pushed message into a jump: the payload is matched by substring, and a match starts a
 * screen in a new task with the jump target as an extra.
 */
package com.android.looedu.homework.app.stu_homework.service;

import android.content.Intent;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.activity.NewHomeActivity;
import com.android.looedu.homework.app.stu_homework.activity.StuSlaphActivity;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.util.Logger;
import com.igexin.sdk.GTIntentService;

/**
 * Receives pushed messages: one that names a score or homework opens the home screen, which opens
 * that screen; with nobody logged in, it opens the launcher, which logs in first.
 */
public class GeTuiIntentService extends GTIntentService {

    private static final String TAG = "GeTuiIntentService";

    @Override
    public void onReceiveMessageData(String payload) {
        Logger.i(TAG, "push message: " + payload);
        String jumpTo = null;
        // The score check comes first, so a payload naming both score and homework jumps to
        // scores; one naming neither is only logged.
        if (payload.contains("score")) {
            jumpTo = BaseContents.JUMP_TO_HOMEWORK_SCORE;
        } else if (payload.contains("homework")) {
            jumpTo = BaseContents.JUMP_TO_HOMEWORK;
        }
        if (jumpTo != null) {
            Class<?> screen = App.userModel == null ? StuSlaphActivity.class : NewHomeActivity.class;
            // NEW_TASK is needed because a service, not an activity, starts the screen.
            startActivity(new Intent(this, screen)
                    .putExtra(BaseContents.EXTRA_JUMP_TO_ACTIVITY, jumpTo)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
