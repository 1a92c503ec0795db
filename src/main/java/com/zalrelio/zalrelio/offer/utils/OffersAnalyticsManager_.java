/*
 * Keeps one OffersAnalyticsManager for the whole process. The first getInstance_ call creates it
 * from the application context, and init_ then fills in the analytics event controller, the
 * Optimizely tracking and the context.
 */
package com.zalrelio.zalrelio.offer.utils;

import android.content.Context;

import zalrelio.com.analytics.OptimizelyTracking_;
import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OffersAnalyticsManager_ extends OffersAnalyticsManager {
  private static OffersAnalyticsManager_ instance_;

  private Context context_;

  private Object rootFragment_;

  private OffersAnalyticsManager_(Context context) {
    context_ = context;
  }

  private OffersAnalyticsManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static OffersAnalyticsManager_ getInstance_(Context context) {
    if (instance_ == null) {
      // Clears the current view notifier while the instance is built, so nothing done in init_
      // attaches to a screen's notifier. The previous notifier is put back afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Using the application context keeps the shared instance from holding on to whichever
      // Activity called it first.
      instance_ = new OffersAnalyticsManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    analyticsEventController = AnalyticsEventController_.getInstance_(context_);
    optimizelyTracking = OptimizelyTracking_.getInstance_(context_);
    context = context_;
  }

}
