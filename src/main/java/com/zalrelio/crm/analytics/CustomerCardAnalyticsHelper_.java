/*
 * Builds CustomerCardAnalyticsHelper objects from a Context. Each getInstance_ call makes a new
 * object, and init_ sets the inherited analyticsEventController from the stored context_.
 */
package com.zalrelio.crm.analytics;

import android.content.Context;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CustomerCardAnalyticsHelper_ extends CustomerCardAnalyticsHelper {

    private Context context_;
    private Object rootFragment_;

    private CustomerCardAnalyticsHelper_(Context context) {
        // The superclass receives a controller looked up for this context before init_ runs and
        // assigns the field.
        super(AnalyticsEventControllerProvider.get(context));
        context_ = context;
        init_();
    }

    public static CustomerCardAnalyticsHelper_ getInstance_(Context context) {
        return new CustomerCardAnalyticsHelper_(context);
    }

    // Swaps in a new context and reruns init_, so the controller is looked up again for it;
    // rootFragment_ is left unchanged.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private CustomerCardAnalyticsHelper_(Context context, Object rootFragment) {
        super(AnalyticsEventControllerProvider.get(context));
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CustomerCardAnalyticsHelper_ getInstance_(Context context, Object rootFragment) {
        return new CustomerCardAnalyticsHelper_(context, rootFragment);
    }

    private void init_() {
        analyticsEventController = AnalyticsEventControllerProvider.get(context_);
    }

}
