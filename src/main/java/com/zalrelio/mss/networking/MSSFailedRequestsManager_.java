/*
 * Keeps one process-wide MSSFailedRequestsManager, created on the first getInstance_ call and tied
 * to the application context. Later calls return the same object no matter which context they
 * pass. init_ has nothing to assign, so building the instance only stores the context.
 */
package com.zalrelio.mss.networking;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSFailedRequestsManager_ extends MSSFailedRequestsManager {
    private Context context_;
    private Object rootFragment_;

    private MSSFailedRequestsManager_(Context context) {
        context_ = context;
    }

    private MSSFailedRequestsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MSSFailedRequestsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // Construction runs with no active view-change notifier, so nothing set up here
            // attaches to a screen that is being built at the time. The previous notifier is
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept instead of the caller's, so the long-lived instance
            // does not hold an Activity.
            instance_ = new MSSFailedRequestsManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static MSSFailedRequestsManager_ instance_;

    private void init_() {

    }

}
