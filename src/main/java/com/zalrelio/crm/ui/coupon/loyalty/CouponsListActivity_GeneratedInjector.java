package com.zalrelio.crm.ui.coupon.loyalty;

/**
 * Entry point that the component implements in order to inject a CouponsListActivity.
 */
public interface CouponsListActivity_GeneratedInjector {
  void injectCouponsListActivity(CouponsListActivity couponsListActivity);
}
