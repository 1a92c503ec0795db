package com.zalrelio.crm.ui.coupon.loyalty;

/**
 * Entry point that the component implements in order to inject a LoyaltyHelpCenterFragment.
 */
public interface LoyaltyHelpCenterFragment_GeneratedInjector {
  void injectLoyaltyHelpCenterFragment(LoyaltyHelpCenterFragment loyaltyHelpCenterFragment);
}
