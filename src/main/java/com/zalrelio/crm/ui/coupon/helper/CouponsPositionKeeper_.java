/*
 * Hands out one shared CouponsPositionKeeper, built on the first getInstance_ call and returned on
 * every later call, so position and offset outlive the screens that use them.
 */
package com.zalrelio.crm.ui.coupon.helper;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponsPositionKeeper_ extends CouponsPositionKeeper {

    private static CouponsPositionKeeper_ instance_;
    private Context context_;

    private CouponsPositionKeeper_(Context context) {
        context_ = context;
    }

    public static CouponsPositionKeeper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set aside (replaced by null) while the instance is built and
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's, so the shared instance
            // keeps no reference to a screen.
            instance_ = new CouponsPositionKeeper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
