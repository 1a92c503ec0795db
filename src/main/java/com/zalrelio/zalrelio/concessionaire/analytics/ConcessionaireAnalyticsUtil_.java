/*
 * Hands out one shared ConcessionaireAnalyticsUtil. The first getInstance_ call builds it on the
 * application Context and sets its analyticsEventController from that controller's own
 * getInstance_. Later calls return the stored instance unchanged.
 */
package com.zalrelio.zalrelio.concessionaire.analytics;

import android.content.Context;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcessionaireAnalyticsUtil_
    extends ConcessionaireAnalyticsUtil
{

    private Object rootFragment_;
    private Context context_;
    private static ConcessionaireAnalyticsUtil_ instance_;

    private ConcessionaireAnalyticsUtil_(Context context) {
        context_ = context;
    }

    private ConcessionaireAnalyticsUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ConcessionaireAnalyticsUtil_ getInstance_(Context context) {
        // A null instance_ marks the first request, so init_ runs only on the call that creates
        // the instance.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ConcessionaireAnalyticsUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        analyticsEventController = AnalyticsEventController_.getInstance_(context_);
    }

}
