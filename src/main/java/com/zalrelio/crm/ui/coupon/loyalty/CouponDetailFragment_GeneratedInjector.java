/*
 * Declares the single method that injects dependencies into a given CouponDetailFragment.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

public interface CouponDetailFragment_GeneratedInjector {
  void injectCouponDetailFragment(CouponDetailFragment couponDetailFragment);
}
