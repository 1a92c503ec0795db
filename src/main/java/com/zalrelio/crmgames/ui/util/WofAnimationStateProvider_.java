/*
 * Keeps one WofAnimationStateProvider_ for the whole process. It is built on the first
 * getInstance_ call, and every later call returns that same object and ignores its context
 * argument.
 */
package com.zalrelio.crmgames.ui.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WofAnimationStateProvider_
    extends WofAnimationStateProvider
{

    private static WofAnimationStateProvider_ instance_;
    private Context context_;

    private WofAnimationStateProvider_(Context context) {
        context_ = context;
    }

    public static WofAnimationStateProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is cleared while the instance is built and init_
            // runs, then restored. This keeps the construction out of any notifier the caller had
            // active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's context, so the
            // long-lived instance does not keep an activity.
            instance_ = new WofAnimationStateProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
