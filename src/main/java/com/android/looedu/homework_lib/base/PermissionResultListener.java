/*
 * One of the two methods answers each permission request.
 */
package com.android.looedu.homework_lib.base;

/**
 * Answer of BaseActivity.requestPermission.
 */
public interface PermissionResultListener {
    void onPermissionGranted();

    void onPermissionDenied();
}
