/*
 * Holds one process-wide PIN cache. The first getInstance_ call builds it on the application
 * context with the current view notifier cleared. Every later call returns that same object,
 * whatever context it passes.
 */
package com.zalrelio.mpay.ui.pin;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayPinCache_
    extends MPayPinCache
{

    private Context context_;
    private Object rootFragment_;
    private static MPayPinCache_ instance_;

    private MPayPinCache_(Context context) {
        context_ = context;
    }

    private MPayPinCache_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MPayPinCache_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's, so the long-lived
            // instance does not keep an activity.
            instance_ = new MPayPinCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
