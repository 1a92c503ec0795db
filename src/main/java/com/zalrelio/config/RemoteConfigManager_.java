/*
 * Holds one shared RemoteConfigManager per process. The first getInstance_ call builds it from the
 * application context, with the view notifier cleared meanwhile, and init_ fills the inherited
 * remoteLogger from the RemoteLogger_ singleton. Later calls return the same object and ignore
 * their context.
 */
package com.zalrelio.config;

import android.content.Context;

import com.zalrelio.util.logging.RemoteLogger_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteConfigManager_ extends RemoteConfigManager {
    private static RemoteConfigManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private RemoteConfigManager_(Context context) {
        this.context_ = context;
    }

    private RemoteConfigManager_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    public static RemoteConfigManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier onViewChangedNotifierReplaceNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context instead of the caller's keeps a short-lived Activity
            // from being retained.
            instance_ = new RemoteConfigManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifierReplaceNotifier);
        }
        return instance_;
    }

    private void init_() {
        this.remoteLogger = RemoteLogger_.getInstance_(this.context_);
    }
}
