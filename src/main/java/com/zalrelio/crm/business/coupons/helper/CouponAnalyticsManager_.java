/*
 * Provides one process-wide CouponAnalyticsManager, made from the application context on first
 * request. Its partner benefits analytics helper, analytics event controller and Optimizely
 * tracking fields are filled from their own getInstance_ lookups.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper_;
import zalrelio.com.analytics.analytics.AnalyticsEventController_;
import zalrelio.com.analytics.OptimizelyTracking_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponAnalyticsManager_ extends CouponAnalyticsManager {

    private static CouponAnalyticsManager_ instance_;
    private Context context_;

    private CouponAnalyticsManager_(Context context) {
        context_ = context;
    }

    // A later call with a different context still gets the first instance, because the null check
    // skips construction.
    public static CouponAnalyticsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CouponAnalyticsManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    // Dependencies are looked up through the stored application context, not the context passed to
    // getInstance_.
    private void init_() {
        partnerBenefitsAnalyticsHelper = PartnerBenefitsAnalyticsHelper_.getInstance_(context_);
        analyticsEventController = AnalyticsEventController_.getInstance_(context_);
        optimizelyTracking = OptimizelyTracking_.getInstance_(context_);
    }

}
