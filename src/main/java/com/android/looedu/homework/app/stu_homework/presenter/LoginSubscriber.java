/*
 * Runs the steps that make a login usable in a fixed order. onNext first sets App.userModel, then
 * saves it, then calls onLogin, so the screen's code can already read the token. reason is
 * package-visible, and SettingPresenter also uses it to show the server's refusal text.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.content.Context;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.util.Logger;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Answer of a login call: the user becomes App.userModel and is written to the user file, which
 * logout deletes; onLogin and onFailed tell the screen.
 */
abstract class LoginSubscriber extends Subscriber<UserInfoJson> {

    private static final String TAG = "LoginSubscriber";
    private final Context context;

    LoginSubscriber(Context context) {
        this.context = context;
    }

    abstract void onLogin(UserInfoJson user);

    /** msg: the server's reason, or a network message */
    abstract void onFailed(String msg);

    /**
     * Left empty because onNext does all the work.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(TAG, "login onError: " + e);
        onFailed(reason(e, "登录失败，请检查您的网络是否连接！"));
    }

    /** The server's reason for a refused request, or networkMsg when none came. */
    static String reason(Throwable e, String networkMsg) {
        // Retrofit raises HttpException for a non-2xx answer, and its error body holds the reason.
        // Any other error, such as no connection, or an IOException while reading the body, gives
        // networkMsg.
        if (e instanceof HttpException) {
            try {
                return ((HttpException) e).response().errorBody().string();
            } catch (IOException ignored) {
            }
        }
        return networkMsg;
    }

    @Override
    public void onNext(UserInfoJson user) {
        App.userModel = user;
        // A failed write is only logged. The login still counts, because App.userModel is already
        // set and onLogin still runs.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), BaseContents.USER_FILE))) {
            writer.write(new Gson().toJson(user));
        } catch (IOException e) {
            e.printStackTrace();
        }
        onLogin(user);
    }
}
