/*
 * Builds a PartnerCouponView through layout inflation with its two constructors, or in code
 * through build. build also runs onFinishInflate, since no inflation calls it. init_ hands the
 * image loader, partner coupon helper, features manager and coupons keeper to the superclass's
 * setters while this view's notifier is current, then puts back the earlier notifier.
 */
package com.zalrelio.crm.ui.partnerbenefit.partnercoupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper_;
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of PartnerCouponView (written in the shape of CouponView_): sets its
 * four beans and notifies once the view is built.
 */
public final class PartnerCouponView_ extends PartnerCouponView implements HasViews {
  /**
   * Limits the view-changed notification to the first onFinishInflate; super.onFinishInflate still
   * runs on every call.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PartnerCouponView_(Context context) {
    super(context);
    init_();
  }

  public static PartnerCouponView build(Context context) {
    PartnerCouponView_ instance = new PartnerCouponView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public PartnerCouponView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static PartnerCouponView build(Context context, AttributeSet attrs) {
    PartnerCouponView_ instance = new PartnerCouponView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // The image loader and the coupons keeper both get null as their second argument; the partner
    // coupon helper is a new instance per view, because its getInstance_ does not cache.
    setImageLoader(ImageLoader_.getInstance_(getContext(), null));
    setPartnerCouponHelper(PartnerCouponHelper_.getInstance_(getContext()));
    setFeaturesManager(FeaturesManager_.getInstance_(getContext()));
    setCouponsKeeper(CouponsKeeper_.getInstance_(getContext(), null));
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

  /**
   * Satisfies HasViews so notified listeners can look up child views of this view.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
}
