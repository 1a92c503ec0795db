/*
 * Holds one shared StatisticsConfigManager per process. The first getInstance_ call builds it from
 * the application context, with the view notifier cleared during construction and restored
 * afterwards, and runs init_, which sets nothing. Later calls return that object and ignore their
 * context.
 */
package com.zalrelio.config;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatisticsConfigManager_ extends StatisticsConfigManager {
    private static StatisticsConfigManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private StatisticsConfigManager_(Context context) {
        this.context_ = context;
    }

    private StatisticsConfigManager_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    public static StatisticsConfigManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifierReplaceNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context instead of the caller's keeps a short-lived Activity
            // from being retained.
            instance_ = new StatisticsConfigManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifierReplaceNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
