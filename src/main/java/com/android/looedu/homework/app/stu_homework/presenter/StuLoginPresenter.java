/*
 * Logs a student in: reads the school, number and password from the view, points the app's
 * services at the saved server URLs, and sends the login request with the device info. The view
 * must also be a Context, because it is cast to one for the subscriber. On success the credentials
 * and token are written to the view's preferences before the view is told.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.content.Context;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework.app.stu_homework.netService.StuLoginService;
import com.android.looedu.homework.app.stu_homework.view.StuLoginViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.model.DeviceInfo;
import com.android.looedu.homework_lib.util.SharedPreferencesUtil;

public class StuLoginPresenter extends BasePresenter {

    private StuLoginViewInterface view;

    public StuLoginPresenter(StuLoginViewInterface view) {
        this.view = view;
    }

    /**
     * If the school, number or password is null, the login stops silently, before the dialog shows
     * or any request is made.
     */
    public void login(DeviceInfo deviceInfo) {
        if (view.getSchoolName() == null) {
            return;
        }
        final String userName = view.getStudentNumber();
        if (userName == null) {
            return;
        }
        final String password = view.getStudentPassword();
        if (password == null) {
            return;
        }
        final SharedPreferencesUtil spUtil = view.getSpUtils();
        // This runs before the request is built, so the login goes to the stored servers; a
        // missing key gives an empty string.
        App.resetServiceInstance(spUtil.getStringValue("base_url", ""), spUtil.getStringValue(BaseContents.FILE_SERVER_URL, ""));
        view.showDialog();
        addSubscription(StuLoginService.getInstance().login(userName, password, deviceInfo, new LoginSubscriber((Context) view) {
            @Override
            void onLogin(UserInfoJson user) {
                view.dismissDialog();
                spUtil.putStringValue("userName", userName);
                spUtil.putStringValue("userPassword", password);
                spUtil.putStringValue("userToken", user.getToken());
                // Counts logins: a missing value counts as 0, so the first login stores 1.
                spUtil.putIntValue("sp_use_times", spUtil.getIntValue("sp_use_times", 0) + 1);
                view.loginSuccess();
            }

            @Override
            void onFailed(String msg) {
                view.dismissDialog();
                view.loginFaild(msg);
            }
        }));
    }
}
