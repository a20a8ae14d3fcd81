/*
 * Callbacks a startup screen gives its logic: report a login, or hand over this device's details.
 */
package com.android.looedu.homework.app.stu_homework.view;

import com.android.looedu.homework_lib.model.DeviceInfo;

public interface SlapViewInterface {
    void LoginSuccess();

    /** 没有保存的登录信息，或登录失败 */
    void gotoLoginActivity();

    DeviceInfo getDeviceInfo();
}
