/*
 * A plain service that refuses binding by returning null, so it only runs when started.
 */
package com.android.looedu.homework.app.stu_homework.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK runs in.
 */
public class GeTuiLocalService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
