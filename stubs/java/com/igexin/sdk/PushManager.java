package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for Getui's push SDK (not served by any registry): it hands out a client id, keeps the
 * registered services, and delivers a message to the registered intent service when a run calls
 * sendMessage. No push server is contacted.
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    private final String clientId = UUID.randomUUID().toString();
    private Class<? extends Service> pushService;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> serviceClass) {
        pushService = serviceClass;
        context.startService(new Intent(context, serviceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
    }

    /**
     * getClientid ignores the context and returns a random UUID made once per process, unlike the
     * Getui SDK, where the client id is assigned when the device registers with Getui's servers.
     */
    public String getClientid(Context context) {
        return clientId;
    }

    public Class<? extends Service> getPushService() {
        return pushService;
    }

    /** Delivers a pushed message to the registered intent service; returns that service's intent. */
    public Intent sendMessage(Context context, String payload) {
        if (intentService == null) {
            return null;
        }
        Intent intent = new Intent(context, intentService).putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        context.startService(intent);
        return intent;
    }
}
