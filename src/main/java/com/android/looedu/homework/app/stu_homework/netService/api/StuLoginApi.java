/*
 * Retrofit declaration of the account endpoints, all returning RxJava Observables. School search
 * and the two login calls carry no token; logout, profile update and the file server lookup send
 * it as a header. Form-encoded calls send each argument as a field of the request body.
 */
package com.android.looedu.homework.app.stu_homework.netService.api;

import com.android.looedu.homework.app.stu_homework.model.SchoolPojo;
import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Schools, login and logout, and the file server's address.
 */
public interface StuLoginApi {

    /**
     * Sent without a token, to whichever base URL the service passes.
     */
    @GET("/school/search")
    Observable<List<SchoolPojo>> searchSchool(@Query("name") String name);

    /**
     * Password login with device details; answers the user with their token and students.
     */
    @FormUrlEncoded
    @POST("/user/login")
    Observable<UserInfoJson> login(
            @Field("userName") String userName,
            @Field("password") String password,
            @Field("deviceId") String deviceId,
            @Field("deviceModel") String deviceModel,
            @Field("osVersion") String osVersion,
            @Field("appVersion") String appVersion);

    /** 外部应用跳转登录 */
    @FormUrlEncoded
    @POST("/user/outAppLogin")
    Observable<UserInfoJson> outAppLogin(@Field("userName") String userName);

    @FormUrlEncoded
    @POST("/user/logout")
    Observable<Boolean> logOut(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("clientId") String clientId);

    /** header: 新头像的 Base64, empty to keep the old one */
    @FormUrlEncoded
    @POST("/user/updateUserInfo")
    Observable<UserInfoJson> updateUserInfo(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("sign") String sign,
            @Field("email") String email,
            @Field("header") String header);

    /**
     * Answers a raw ResponseBody rather than a parsed model, so the caller reads the address
     * itself.
     */
    @GET("/fileServer/url")
    Observable<ResponseBody> getFileServerServceUrl(@Header("token") String token);
}
