package com.zalrelio.zalrelio.offer.fragments;

/**
 * Entry point that the component implements in order to inject a LoyaltyClubCategoryFragment.
 */
public interface LoyaltyClubCategoryFragment_GeneratedInjector {
  void injectLoyaltyClubCategoryFragment(LoyaltyClubCategoryFragment loyaltyClubCategoryFragment);
}
