package com.zalrelio.ui.offerbase.views.details;

/**
 * Entry point that the component implements in order to inject a PriceLabelViewProductDetails.
 */
public interface PriceLabelViewProductDetails_GeneratedInjector {
  void injectPriceLabelViewProductDetails(PriceLabelViewProductDetails priceLabelViewProductDetails);
}
