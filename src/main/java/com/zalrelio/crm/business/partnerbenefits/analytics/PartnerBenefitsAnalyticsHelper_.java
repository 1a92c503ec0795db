/*
 * Builds a new PartnerBenefitsAnalyticsHelper on each getInstance_ call, with or without a root
 * fragment, and sets analyticsEventController through init_ before the constructor returns. The
 * two constructors differ only in also storing the root fragment.
 */
package com.zalrelio.crm.business.partnerbenefits.analytics;

import android.content.Context;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class PartnerBenefitsAnalyticsHelper_ extends PartnerBenefitsAnalyticsHelper {

    private Context context_;
    private Object rootFragment_;

    private PartnerBenefitsAnalyticsHelper_(Context context) {
        context_ = context;
        init_();
    }

    private PartnerBenefitsAnalyticsHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static PartnerBenefitsAnalyticsHelper_ getInstance_(Context context) {
        return new PartnerBenefitsAnalyticsHelper_(context);
    }

    public static PartnerBenefitsAnalyticsHelper_ getInstance_(Context context, Object rootFragment) {
        return new PartnerBenefitsAnalyticsHelper_(context, rootFragment);
    }

    private void init_() {
        analyticsEventController = AnalyticsEventController_.getInstance_(context_);
    }

    // analyticsEventController is fetched again for the new context rather than kept from the old
    // one.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
