/*
 * Keeps a single CouponActivationObserverImpl for the process, created on the first getInstance_
 * call with the application context. Later calls return that same object, whatever context they
 * pass.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponActivationObserverImpl_ extends CouponActivationObserverImpl {

    // Shared by all callers and stays null until first requested.
    private static CouponActivationObserverImpl_ instance_;
    private Context context_;

    private CouponActivationObserverImpl_(Context context) {
        context_ = context;
    }

    public static CouponActivationObserverImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view notifier around construction and puts the previous one back
            // afterward.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CouponActivationObserverImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {

    }

}
