package com.lansano.otpublishers.headless.Public;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Entry point of the consent SDK for an app: created with the app's context.
 */
public class OTPublishersHeadlessSDK {

    private final Context context;

    public OTPublishersHeadlessSDK(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
