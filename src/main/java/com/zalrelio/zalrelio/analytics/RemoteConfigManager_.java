/*
 * Lazy singleton holder for RemoteConfigManager. The first getInstance_ call builds the instance
 * from the application context and runs init_. Later calls return that same instance and ignore
 * their context argument.
 */
package com.zalrelio.zalrelio.analytics;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemoteConfigManager_
    extends RemoteConfigManager
{

    private static RemoteConfigManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private RemoteConfigManager_(Context context) {
        context_ = context;
    }

    public static RemoteConfigManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's notifier is swapped out while the instance is built, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RemoteConfigManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private RemoteConfigManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {

    }

}
