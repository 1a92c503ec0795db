/*
 * Gives lazy, single-instance access to LogInterceptor. The first getInstance_ call creates it
 * with the application context, and later calls return that same object.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogInterceptor_
    extends LogInterceptor
{

    private Context context_;
    private Object rootFragment_;

    private LogInterceptor_(Context context) {
        context_ = context;
    }

    private LogInterceptor_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static LogInterceptor_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current notifier while constructing, so nothing done in init_ lands on a
            // notifier another view made current; the old one is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LogInterceptor_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static LogInterceptor_ instance_;

    private void init_() {
    }

}
