/*
 * Holds the logged-in user as deserialized from a login call. LoginSubscriber stores it as
 * App.userModel and writes it to the user file as JSON, and every service call that needs a token
 * reads getToken from it. Only sign, headUrl and email have setters; SettingPresenter uses them
 * after a successful profile update.
 */
package com.android.looedu.homework.app.stu_homework.model;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户（家长）及其学生, as the login call answers it.
 */
public class UserInfoJson implements Serializable {

    private String userId;
    /**
     * Sent as the token header of every authenticated request the services make.
     */
    private String token;
    private String realName;
    private String headUrl;
    private String school;
    private String sign;
    private String nickName;
    private String phoneNum;
    private String email;
    private List<StudentPojo> students;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSchool() {
        return school;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<StudentPojo> getStudents() {
        return students;
    }
}
