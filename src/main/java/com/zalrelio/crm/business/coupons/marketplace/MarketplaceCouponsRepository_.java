/*
 * Holds one shared MarketplaceCouponsRepository_. It is created on the first getInstance_ call
 * from the application context and returned on every later call.
 */
package com.zalrelio.crm.business.coupons.marketplace;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class MarketplaceCouponsRepository_ extends MarketplaceCouponsRepository {

    private static MarketplaceCouponsRepository_ instance_;
    private Context context_;
    private Object rootFragment_;

    private MarketplaceCouponsRepository_(Context context) {
        context_ = context;
    }

    public static MarketplaceCouponsRepository_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the object is built and initialised, then
            // the previous one is restored, so construction does not register with whatever
            // notifier the caller had installed.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept in the shared object, not the caller's own
            // context.
            instance_ = new MarketplaceCouponsRepository_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private MarketplaceCouponsRepository_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
    }

}
