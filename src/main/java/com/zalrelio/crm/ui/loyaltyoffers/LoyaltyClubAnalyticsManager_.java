/*
 * Hands out one LoyaltyClubAnalyticsManager per process. It is created on the first getInstance_
 * call and reused afterwards, and its event controller and tracking beans are built from the
 * application context.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;
import zalrelio.com.analytics.OptimizelyTracking_;
import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyClubAnalyticsManager_ extends LoyaltyClubAnalyticsManager {

    private static LoyaltyClubAnalyticsManager_ instance_;
    private Context context_;

    private LoyaltyClubAnalyticsManager_(Context context) {
        context_ = context;
    }

    // Only the first caller's context counts, and only its application context is kept, so the
    // instance holds no activity. The notifier is cleared while the beans are created so they do
    // not register with a view being built.
    public static LoyaltyClubAnalyticsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LoyaltyClubAnalyticsManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        analyticsEventController = AnalyticsEventController_.getInstance_(context_);
        optimizelyTracking = OptimizelyTracking_.getInstance_(context_);
    }

}
