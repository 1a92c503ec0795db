/*
 * Builds a LoyaltyCouponsListView whose collaborators are filled in, then calls init() once its
 * views are ready. The constructor runs init_(), which sets the adapter, button renderer, position
 * keeper, features manager and analytics controller from their getInstance_ methods. It also
 * registers this view on a private notifier. onFinishInflate fires that notifier once, which leads
 * to onViewChanged and then to init().
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.content.Context;
import android.view.View;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.crm.ui.coupon.helper.CouponsPositionKeeper_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyCouponsListView_ extends LoyaltyCouponsListView
    implements HasViews, OnViewChangedListener {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public LoyaltyCouponsListView_(Context context) {
    super(context);
    init_();
  }

  public static LoyaltyCouponsListView build(Context context) {
    LoyaltyCouponsListView_ instance = new LoyaltyCouponsListView_(context);
    // A view created in code is never inflated, so onFinishInflate is called by hand to trigger
    // the view-changed path and init().
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // The per-view notifier is swapped in around registration and then the previous notifier is
    // restored. This way registerOnViewChangedListener attaches this view to its own notifier and
    // not to one used elsewhere.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    adapter = LoyaltyCouponListAdapter_.getInstance_(getContext(), null);
    loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getContext());
    couponPositionKeeper = CouponsPositionKeeper_.getInstance_(getContext());
    featuresManager = FeaturesManager_.getInstance_(getContext());
    analyticsEventController = AnalyticsEventController_.getInstance_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The flag makes notification happen once, even if onFinishInflate is called both from build
    // and by the framework. The superclass call still runs each time.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // init() runs from here, after the fields set in init_ are already in place.
    init();
  }
}
