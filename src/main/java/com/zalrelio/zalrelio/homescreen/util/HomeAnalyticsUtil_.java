/*
 * Builds one process-wide HomeAnalyticsUtil subclass whose inherited context and three analytics
 * collaborators are filled from the application context and those collaborators' own shared
 * instances; callers obtain it only through getInstance_, which runs init_ once.
 */
package com.zalrelio.zalrelio.homescreen.util;

import android.content.Context;

import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager_;
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager_;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeAnalyticsUtil_ extends HomeAnalyticsUtil {
  private static HomeAnalyticsUtil_ instance_;

  private Context context_;

  private HomeAnalyticsUtil_(Context context) {
    context_ = context;
  }

  /**
   * Lazily creates one shared instance bound to the application context, so the Activity passed in
   * is not retained.
   */
  public static HomeAnalyticsUtil_ getInstance_(Context context) {
    if (instance_ == null) {
      // The active view-change notifier is swapped out for null while the instance is built and
      // restored afterwards, so construction does not touch the caller's notifier.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new HomeAnalyticsUtil_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // Inherited fields receive the application context, never the caller's Activity.
    context = context_;
    analyticsEventController = AnalyticsEventController_.getInstance_(context_);
    offersAnalyticsManager = OffersAnalyticsManager_.getInstance_(context_);
    couponAnalyticsManager = CouponAnalyticsManager_.getInstance_(context_);
  }

}
