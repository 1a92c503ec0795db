package com.zalrelio.ui.navigation;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Keeps a single static instance for the whole process once the first getInstance_ call builds it.
 */
public final class ViewManager_ extends ViewManager {
    private static ViewManager_ instance_;

    private Context context_;

    private ViewManager_(Context context) {
        context_ = context;
    }

    public static ViewManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ViewManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
