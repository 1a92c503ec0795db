package com.zalrelio.crm.ui.coupon.redesign;

/**
 * Entry point that the component implements in order to inject a CouponDetailsFragment.
 */
public interface CouponDetailsFragment_GeneratedInjector {
  void injectCouponDetailsFragment(CouponDetailsFragment couponDetailsFragment);
}
