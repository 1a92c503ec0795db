package com.zalrelio.ui.offerbase.views.details;

/**
 * Entry point that the component implements in order to inject a LoyaltyPriceLabelProductDetailsView.
 */
public interface LoyaltyPriceLabelProductDetailsView_GeneratedInjector {
  void injectLoyaltyPriceLabelProductDetailsView(LoyaltyPriceLabelProductDetailsView loyaltyPriceLabelProductDetailsView);
}
