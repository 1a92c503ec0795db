package com.zalrelio.zalrelio.offer.fragments;

import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubCategoryFragment;

/**
 * Entry point that the component implements in order to inject a LoyaltyClubCategoryFragment.
 */
public interface LoyaltyClubCategoryFragment_GeneratedInjector {
  void injectLoyaltyClubCategoryFragment(LoyaltyClubCategoryFragment loyaltyClubCategoryFragment);
}
