/*
 * Keeps one process-wide PrivaTraPaymentViewModel_, bound to the application context and created
 * on the first request.
 */
package com.zalrelio.privatra;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivaTraPaymentViewModel_
    extends PrivaTraPaymentViewModel
{

    /**
     * Every getInstance_ caller receives this object, and it is never replaced once set.
     */
    private static PrivaTraPaymentViewModel_ instance_;
    private Context appContext_;
    private Object rootFragment_;

    private PrivaTraPaymentViewModel_(Context context) {
        appContext_ = context;
    }

    public static PrivaTraPaymentViewModel_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the object is built and restored
            // afterwards, so that building it inside a fragment's onCreate does not tie it to that
            // fragment.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, not the one passed in, so an Activity passed on
            // the first call is not held for the life of the process.
            instance_ = new PrivaTraPaymentViewModel_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

    private PrivaTraPaymentViewModel_(Context context, Object rootFragment) {
        appContext_ = context;
        rootFragment_ = rootFragment;
    }

}
