/*
 * Lazily creates one shared UiFacade_ on first request and hands back the same instance on every
 * later call. It holds the application context, not the caller's context.
 */
package com.zalrelio.ui.facade;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UiFacade_ extends UiFacade
{
    private Context context_;
    private Object rootFragment_;

    private UiFacade_(Context context) {
        context_ = context;
    }

    private UiFacade_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static UiFacade_ instance_;

    public static UiFacade_ getInstance_(Context context) {
        if (instance_ == null) {
            // While the instance is built no notifier is installed, so its setup registers nothing
            // with any view, and the caller's notifier is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UiFacade_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
