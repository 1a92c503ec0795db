/*
 * Adds AndroidAnnotations wiring to CouponsDisclaimerView. The constructors run init_, and the
 * static build methods construct the view and call onFinishInflate themselves, because a view made
 * in code is never inflated from XML. onFinishInflate fires this instance's notifier once, then
 * defers to the superclass, and internalFindViewById serves HasViews lookups.
 */
package com.zalrelio.crm.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of CouponsDisclaimerView (written in the shape of PartnerCouponView_):
 * no beans to set; notifies once the view is built.
 */
public final class CouponsDisclaimerView_ extends CouponsDisclaimerView implements HasViews {
  /**
   * Set on the first onFinishInflate, so listeners are notified only once even if the method runs
   * again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CouponsDisclaimerView_(Context context) {
    super(context);
    init_();
  }

  public CouponsDisclaimerView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static CouponsDisclaimerView build(Context context) {
    CouponsDisclaimerView_ instance = new CouponsDisclaimerView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static CouponsDisclaimerView build(Context context, AttributeSet attrs) {
    CouponsDisclaimerView_ instance = new CouponsDisclaimerView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // Swaps this instance's notifier in and straight back out, which leaves the global notifier
    // exactly as it was before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
