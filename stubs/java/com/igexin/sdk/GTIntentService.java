/*
 * Forwards each intent's payload extra to onReceiveMessageData, skipping intents without it.
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for the service that Getui's SDK hands pushed messages to: the app's service gets
 * each payload in onReceiveMessageData.
 */
public abstract class GTIntentService extends IntentService {

    static final String EXTRA_PAYLOAD = "payload";

    public GTIntentService() {
        super("GTIntentService");
    }

    public abstract void onReceiveMessageData(String payload);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_PAYLOAD)) {
            onReceiveMessageData(intent.getStringExtra(EXTRA_PAYLOAD));
        }
    }
}
