package com.zalrelio.crm.ui.coupon.loyalty;

import android.content.Context;

/**
 * AndroidAnnotations subclass of the LoyaltyCouponListAdapter bean (written in the shape of its
 * siblings, e.g. LoyaltyAPIFactory_): default scope, so every getInstance_ call builds a new
 * adapter with its root context set.
 */
public final class LoyaltyCouponListAdapter_ extends LoyaltyCouponListAdapter {
  private Context context_;
  private Object rootFragment_;

  private LoyaltyCouponListAdapter_(Context context) {
    context_ = context;
    init_();
  }

  private LoyaltyCouponListAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static LoyaltyCouponListAdapter_ getInstance_(Context context) {
    return new LoyaltyCouponListAdapter_(context);
  }

  public static LoyaltyCouponListAdapter_ getInstance_(Context context, Object rootFragment) {
    return new LoyaltyCouponListAdapter_(context, rootFragment);
  }

  private void init_() {
    setContext(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
