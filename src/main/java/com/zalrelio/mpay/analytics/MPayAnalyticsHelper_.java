/*
 * Creates a helper tied to an Android context and fills its inherited analyticsEventController
 * from that context. Each getInstance_ call builds a new object instead of sharing one.
 */
package com.zalrelio.mpay.analytics;

import android.content.Context;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

public final class MPayAnalyticsHelper_ extends MPayAnalyticsHelper {

    private Context context_;
    private Object rootFragment_;

    private MPayAnalyticsHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayAnalyticsHelper_ getInstance_(Context context) {
        return new MPayAnalyticsHelper_(context);
    }

    public static MPayAnalyticsHelper_ getInstance_(Context context, Object rootFragment) {
        return new MPayAnalyticsHelper_(context, rootFragment);
    }

    private MPayAnalyticsHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        analyticsEventController = AnalyticsEventController_.getInstance_(context_);
    }

    /**
     * Setting a new context re-runs init_, so the event controller is fetched again for the new
     * context rather than kept from the old one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
