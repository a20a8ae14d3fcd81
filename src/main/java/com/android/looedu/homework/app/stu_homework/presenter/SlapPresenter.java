/*
 * On the splash screen, logs in with the server, user name and password saved in preferences, or
 * with just a user name passed from another app. Both paths share one kind of LoginSubscriber:
 * success tells the view, and failure sends it to the login screen. jumpTo is only stored here for
 * the view to read. The view must be a Context.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework.app.stu_homework.netService.StuLoginService;
import com.android.looedu.homework.app.stu_homework.view.SlapViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.util.SharedPreferencesUtil;

/**
 * 闪屏: logs in again with the saved login, or logs in the user of an external link.
 */
public class SlapPresenter extends BasePresenter {

    private SlapViewInterface view;
    /** 登录后要打开的页面 (BaseContents.JUMP_TO_*) */
    private String jumpTo;

    public SlapPresenter(SlapViewInterface view) {
        this.view = view;
    }

    public void setJumpTo(String jumpTo) {
        this.jumpTo = jumpTo;
    }

    public String getJumpTo() {
        return jumpTo;
    }

    public void login() {
        SharedPreferencesUtil spUtil = new SharedPreferencesUtil((Context) view);
        String baseUrl = spUtil.getStringValue("base_url", "");
        String userName = spUtil.getStringValue("userName", "");
        String password = spUtil.getStringValue("userPassword", "");
        // Any missing value means there is no saved login, so the login screen opens without a
        // request.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            view.gotoLoginActivity();
            return;
        }
        // Runs before the login request, which reads its server from BaseContents when it is
        // built.
        App.resetServiceInstance(baseUrl, spUtil.getStringValue(BaseContents.FILE_SERVER_URL, ""));
        addSubscription(StuLoginService.getInstance().login(userName, password, view.getDeviceInfo(), getLoginSubscriber()));
    }

    public void outAppLogin(String username) {
        addSubscription(StuLoginService.getInstance().outAppLogin(username, getLoginSubscriber()));
    }

    private LoginSubscriber getLoginSubscriber() {
        return new LoginSubscriber((Context) view) {
            @Override
            void onLogin(UserInfoJson user) {
                view.LoginSuccess();
            }

            @Override
            void onFailed(String msg) {
                // The failure message is dropped; the login screen opens in every failure case.
                view.gotoLoginActivity();
            }
        };
    }
}
