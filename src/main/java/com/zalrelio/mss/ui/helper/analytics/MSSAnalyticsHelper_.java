/*
 * Builds an analytics helper whose event controller comes from AnalyticsEventControllerProvider
 * for the given context; each getInstance_ call makes a new object.
 */
package com.zalrelio.mss.ui.helper.analytics;

import android.content.Context;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

public final class MSSAnalyticsHelper_
    extends MSSAnalyticsHelper
{

    private Context context_;
    private Object rootFragment_;

    private MSSAnalyticsHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static MSSAnalyticsHelper_ getInstance_(Context context) {
        return new MSSAnalyticsHelper_(context);
    }

    /**
     * Looks up the controller again for the new context, keeping rootFragment_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static MSSAnalyticsHelper_ getInstance_(Context context, Object rootFragment) {
        return new MSSAnalyticsHelper_(context, rootFragment);
    }

    private MSSAnalyticsHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // The controller is looked up from the context, the same call the help dialog makes with
        // its activity.
        analyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(context_);
    }

}
