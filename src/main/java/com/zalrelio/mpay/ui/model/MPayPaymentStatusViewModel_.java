/*
 * Keeps one process-wide MPayPaymentStatusViewModel_ and fills its mPayRepository and
 * mPayPushTokenHelper fields from the application Context. The first getInstance_ call creates and
 * initialises it. Later calls return the same object and ignore their Context argument.
 */
package com.zalrelio.mpay.ui.model;

import android.content.Context;

import com.zalrelio.mpay.networking.MPayRepository_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayPaymentStatusViewModel_
    extends MPayPaymentStatusViewModel {

    private static MPayPaymentStatusViewModel_ instance_;

    private Context context_;
    private Object rootFragment_;

    private MPayPaymentStatusViewModel_(Context context) {
        context_ = context;
    }

    private MPayPaymentStatusViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MPayPaymentStatusViewModel_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while building, so the singleton's setup does not register
            // with whichever screen's notifier is current. It is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MPayPaymentStatusViewModel_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mPayRepository = MPayRepository_.getInstance_(context_);
        mPayPushTokenHelper = MPayPushTokenHelper_.getInstance_(context_);
    }

}
