/*
 * Subclass of CouponProgressRevenueView that fills its viewManager field and signals once that its
 * views are ready. Every constructor runs init_ right after the parent constructor, so viewManager
 * is set before the framework or a build method calls onFinishInflate. The static build methods
 * call onFinishInflate themselves, because a view built in code is not inflated from a layout.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponProgressRevenueView_ extends CouponProgressRevenueView implements HasViews {
  /**
   * Set on the first onFinishInflate so the notifier fires at most once per instance.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CouponProgressRevenueView_(Context context) {
    super(context);
    init_();
  }

  public static CouponProgressRevenueView build(Context context) {
    CouponProgressRevenueView_ instance = new CouponProgressRevenueView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public CouponProgressRevenueView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static CouponProgressRevenueView build(Context context, AttributeSet attrs) {
    CouponProgressRevenueView_ instance = new CouponProgressRevenueView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public CouponProgressRevenueView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public static CouponProgressRevenueView build(Context context, AttributeSet attrs,
      int defStyleAttr) {
    CouponProgressRevenueView_ instance = new CouponProgressRevenueView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // This view's notifier is the current one only while viewManager is fetched; the previous
    // notifier is put back afterwards so other views keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    viewManager = ViewManager_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs on every call, after the one-time notification.
    super.onFinishInflate();
  }
}
