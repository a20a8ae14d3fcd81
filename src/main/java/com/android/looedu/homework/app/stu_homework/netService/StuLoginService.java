/*
 * Handles the account requests: school search, login by password or from an external app, logout,
 * profile update, and the file server's address. Most calls build StuLoginApi on BaseContents'
 * base URL at call time. searchSchool alone falls back to a default server when no base URL is set
 * yet. login and outAppLogin need no token; the others send App.userModel's token and so need a
 * prior login.
 */
package com.android.looedu.homework.app.stu_homework.netService;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.model.SchoolPojo;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;
import com.android.looedu.homework.app.stu_homework.netService.api.StuLoginApi;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.model.DeviceInfo;
import com.android.looedu.homework_lib.netBase.RetrofitClient;
import com.android.looedu.homework_lib.util.RxUtil;

import java.util.List;

import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.Subscription;

public class StuLoginService {

    /** 学校目录所在的默认服务器 */
    public static final String DEFAULT_BASE_URL = "http://homework-api.example";

    private static StuLoginService instance;

    public static synchronized StuLoginService getInstance() {
        if (instance == null) {
            instance = new StuLoginService();
        }
        return instance;
    }

    /**
     * Overload that takes an explicit server; searchSchool uses it to reach the default one.
     */
    private static StuLoginApi api(String baseUrl) {
        return RetrofitClient.create(baseUrl, StuLoginApi.class);
    }

    private static StuLoginApi api() {
        return api(BaseContents.getBaseUrl());
    }

    /** Searches the schools on the server set in BaseContents, or on the default one. */
    public Subscription searchSchool(String name, Subscriber<List<SchoolPojo>> subscriber) {
        // Example: with an empty base URL the search goes to DEFAULT_BASE_URL. Once a school's
        // server is set, searches go there instead.
        String baseUrl = BaseContents.getBaseUrl().isEmpty() ? DEFAULT_BASE_URL : BaseContents.getBaseUrl();
        return api(baseUrl).searchSchool(name)
                .compose(RxUtil.<List<SchoolPojo>>rxSchedulerHelper()).subscribe(subscriber);
    }

    public Subscription login(String userName, String password, DeviceInfo deviceInfo, Subscriber<UserInfoJson> subscriber) {
        // deviceInfo must not be null; its id, model, OS version and app version go as separate
        // form fields.
        return api().login(userName, password, deviceInfo.getDeviceId(), deviceInfo.getDeviceModel(),
                deviceInfo.getOsVersion(), deviceInfo.getAppVersion())
                .compose(RxUtil.<UserInfoJson>rxSchedulerHelper()).subscribe(subscriber);
    }

    public Subscription outAppLogin(String userName, Subscriber<UserInfoJson> subscriber) {
        return api().outAppLogin(userName).compose(RxUtil.<UserInfoJson>rxSchedulerHelper()).subscribe(subscriber);
    }

    public Subscription logOut(String userId, String clientId, Subscriber<Boolean> subscriber) {
        return api().logOut(App.userModel.getToken(), userId, clientId)
                .compose(RxUtil.<Boolean>rxSchedulerHelper()).subscribe(subscriber);
    }

    public Subscription updateUserInfo(String userId, String sign, String email, String header, Subscriber<UserInfoJson> subscriber) {
        // A null header is sent as an empty string, which the API takes as keeping the old
        // picture.
        return api().updateUserInfo(App.userModel.getToken(), userId, sign, email, header == null ? "" : header)
                .compose(RxUtil.<UserInfoJson>rxSchedulerHelper()).subscribe(subscriber);
    }

    /**
     * Returns the raw body; the caller reads it as the file server's address.
     */
    public Subscription getFileServerServceUrl(Subscriber<ResponseBody> subscriber) {
        return api().getFileServerServceUrl(App.userModel.getToken())
                .compose(RxUtil.<ResponseBody>rxSchedulerHelper()).subscribe(subscriber);
    }
}
