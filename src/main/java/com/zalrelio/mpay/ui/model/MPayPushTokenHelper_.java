/*
 * Keeps one process-wide MPayPushTokenHelper_ built from the application Context. The first
 * getInstance_ call creates it, and later calls return that same object whatever Context is
 * passed.
 */
package com.zalrelio.mpay.ui.model;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayPushTokenHelper_
    extends MPayPushTokenHelper {

    private static MPayPushTokenHelper_ instance_;

    private Context context_;
    private Object rootFragment_;

    private MPayPushTokenHelper_(Context context) {
        context_ = context;
    }

    private MPayPushTokenHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MPayPushTokenHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MPayPushTokenHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Has no fields to fill, so it does nothing, but it is still called once on creation.
     */
    private void init_() {
    }

}
