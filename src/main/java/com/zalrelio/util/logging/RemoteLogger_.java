/*
 * Keeps one shared RemoteLogger in a static field, created on the first getInstance_ call and
 * returned on every later call.
 */
package com.zalrelio.util.logging;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteLogger_ extends RemoteLogger {
    private Context context_;
    private Object rootFragment_;
    private static RemoteLogger_ instance_;

    private RemoteLogger_(Context context) {
        context_ = context;
    }

    private RemoteLogger_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static RemoteLogger_ getInstance_(Context context) {
        if (instance_ == null) {
            // The shared notifier is set to null while the instance is built and restored
            // afterwards, so the caller's notifier is unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored.
            instance_ = new RemoteLogger_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
