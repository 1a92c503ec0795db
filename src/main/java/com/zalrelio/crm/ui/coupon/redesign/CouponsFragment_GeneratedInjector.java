package com.zalrelio.crm.ui.coupon.redesign;

/**
 * Entry point that the component implements in order to inject a CouponsFragment.
 */
public interface CouponsFragment_GeneratedInjector {
  void injectCouponsFragment(CouponsFragment couponsFragment);
}
