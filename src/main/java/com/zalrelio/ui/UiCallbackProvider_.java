/*
 * Process-wide singleton: getInstance_ builds the instance once, keeps the application context
 * rather than the one passed in, and sets the view-changed notifier to null while constructing and
 * running init_, restoring the previous notifier afterwards.
 */
package com.zalrelio.ui;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Keeps a single static instance for the whole process once the first getInstance_ call builds it.
 */
public final class UiCallbackProvider_ extends UiCallbackProvider {
    private static UiCallbackProvider_ instance_;

    private Context context_;

    private UiCallbackProvider_(Context context) {
        context_ = context;
    }

    public static UiCallbackProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context keeps the singleton from tying itself to whatever
            // activity called first.
            instance_ = new UiCallbackProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
