/*
 * Lazily created, process-wide single instance of OffersAnalyticsUtil whose
 * analyticsEventController is filled from the application context on first use.
 */
package com.zalrelio.zalrelio.offer.utils;

import android.content.Context;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OffersAnalyticsUtil_
        extends OffersAnalyticsUtil
{

    private Context context_;
    private Object rootFragment_;
    private static OffersAnalyticsUtil_ instance_;

    private OffersAnalyticsUtil_(Context context)
    {
        context_ = context;
    }

    private OffersAnalyticsUtil_(Context context, Object rootFragment)
    {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static OffersAnalyticsUtil_ getInstance_(Context context)
    {
        // The first caller creates the instance from the application context, so no activity is
        // held; later calls return that same instance whatever context they pass.
        if (instance_ == null) {
            // Clears the current notifier while initializing, so nothing built here registers with
            // a view's notifier, then restores it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new OffersAnalyticsUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_()
    {
        analyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(context_);
    }

}
