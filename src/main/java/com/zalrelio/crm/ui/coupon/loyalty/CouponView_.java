/*
 * Subclass of CouponView that fills five helper fields and signals once that its views are ready.
 * Every constructor runs init_ right after the parent constructor, so all helpers are set before
 * the framework or a build method calls onFinishInflate. Each helper comes from its class's
 * getInstance_ with this view's context.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager_;
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter_;
import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator_;
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponView_ extends CouponView implements HasViews {
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CouponView_(Context context) {
    super(context);
    init_();
  }

  /**
   * A view built in code is never inflated from a layout, so onFinishInflate is called here by
   * hand to trigger the notification and the parent's setup.
   */
  public static CouponView build(Context context) {
    CouponView_ instance = new CouponView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public CouponView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static CouponView build(Context context, AttributeSet attrs) {
    CouponView_ instance = new CouponView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public CouponView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public static CouponView build(Context context, AttributeSet attrs, int defStyleAttr) {
    CouponView_ instance = new CouponView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    // This view's notifier stays current only while the helpers are fetched; the previous one is
    // restored at the end so other views being built are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    imageLoader = ImageLoader_.getInstance_(getContext(), null);
    couponPriceFormatter = CouponPriceFormatter_.getInstance_(getContext());
    couponUIConfigurator = CouponUIConfigurator_.getInstance_(getContext());
    couponAnalyticsManager = CouponAnalyticsManager_.getInstance_(getContext());
    couponsKeeper = CouponsKeeper_.getInstance_(getContext(), null);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The flag makes the notification happen only once, even if onFinishInflate is called again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // The parent's onFinishInflate runs on every call, after any notification, so its code sees a
    // view whose helpers are already set.
    super.onFinishInflate();
  }
}
