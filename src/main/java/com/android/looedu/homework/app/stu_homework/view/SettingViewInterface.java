/*
 * The settings screen shows the user's info and header, hands the new header, signature and email
 * to the update, and is told whether the update worked.
 */
package com.android.looedu.homework.app.stu_homework.view;

import com.android.looedu.homework.app.stu_homework.model.UserInfoJson;

public interface SettingViewInterface {
    void initTitleBar();

    void initContent(UserInfoJson userInfo);

    /** 新头像的 Base64, null when unchanged */
    String getHeader();

    String getSign();

    /** null after the view's own toast when empty or malformed */
    String getEmail();

    void upDateSuccess();

    void upDateFalid(String reason);

    void showHeader(String headUrl);
}
