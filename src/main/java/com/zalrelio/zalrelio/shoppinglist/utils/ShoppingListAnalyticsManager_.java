/*
 * Keeps one process-wide ShoppingListAnalyticsManager. The first getInstance_ call builds it with
 * the application context, and init_ then fills the inherited analyticsEventController field from
 * AnalyticsEventController_'s own singleton accessor. Later calls return the stored instance no
 * matter which context they pass.
 */
package com.zalrelio.zalrelio.shoppinglist.utils;

import android.content.Context;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListAnalyticsManager_ extends ShoppingListAnalyticsManager {

  private Context context_;
  private Object rootFragment_;

  private static ShoppingListAnalyticsManager_ instance_;

  private ShoppingListAnalyticsManager_(Context context) {
    context_ = context;
  }

  private ShoppingListAnalyticsManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static ShoppingListAnalyticsManager_ getInstance_(Context context) {
    if (instance_ == null) {
      // The active view-change notifier is removed while the bean is built and put back
      // afterwards, so building it does not register with a caller's notifier.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored instead of the caller's, because this instance outlives
      // any single activity.
      instance_ = new ShoppingListAnalyticsManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    analyticsEventController = AnalyticsEventController_.getInstance_(context_);
  }

}
