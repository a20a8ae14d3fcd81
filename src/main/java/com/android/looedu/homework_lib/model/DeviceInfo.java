/*
 * Immutable record of the device id, model, OS version and app version, filled once by its
 * constructor and read through getters.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

/**
 * 登录设备信息
 */
public class DeviceInfo implements Serializable {

    private String deviceId;
    private String deviceModel;
    private String osVersion;
    private String appVersion;

    /**
     * All four arguments are strings, so a swap in argument order compiles without complaint.
     */
    public DeviceInfo(String deviceId, String deviceModel, String osVersion, String appVersion) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
