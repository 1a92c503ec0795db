/*
 * Gives out one KSnackbarManager for the process, created on the first getInstance_ call from the
 * application context and returned unchanged on later calls.
 */
package com.zalrelio.uicore.snackbar;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Keeps a single static instance for the whole process once the first getInstance_ call builds it.
 */
public final class KSnackbarManager_ extends KSnackbarManager {
    private static KSnackbarManager_ instance_;

    private Context context_;

    private KSnackbarManager_(Context context) {
        context_ = context;
    }

    public static KSnackbarManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the long-lived instance keeps no activity
            // alive.
            instance_ = new KSnackbarManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {

    }
}
