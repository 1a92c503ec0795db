/*
 * Gives out one UiSnackBarCallbackProvider for the process, with its snackbar manager set during
 * creation on the first getInstance_ call.
 */
package com.zalrelio.uicore.snackbar;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Keeps a single static instance for the whole process once the first getInstance_ call builds it.
 */
public final class UiSnackBarCallbackProvider_ extends UiSnackBarCallbackProvider {
    private static UiSnackBarCallbackProvider_ instance_;

    private Context context_;

    private UiSnackBarCallbackProvider_(Context context) {
        context_ = context;
    }

    public static UiSnackBarCallbackProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UiSnackBarCallbackProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The lateinit manager is set here, before getInstance_ returns, and it is the same
        // KSnackbarManager_ singleton every other caller gets.
        kSnackbarManager = KSnackbarManager_.getInstance_(context_);
    }
}
