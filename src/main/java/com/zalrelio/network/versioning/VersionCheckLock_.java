/*
 * Keeps one shared VersionCheckLock per process. It is created lazily on the first getInstance_
 * call and reused afterwards, whatever context later callers pass in.
 */
package com.zalrelio.network.versioning;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VersionCheckLock_
    extends VersionCheckLock {

    private static VersionCheckLock_ instance_;

    private Context context_;
    private Object rootFragment_;

    private VersionCheckLock_(Context context) {
        context_ = context;
    }

    private VersionCheckLock_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
    }

    public static VersionCheckLock_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is swapped for null during construction and then
            // restored, so building the singleton cannot register with a screen's notifier.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored so the long-lived instance never holds an
            // Activity.
            instance_ = new VersionCheckLock_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

}
