package com.zalrelio.ui.offerbase.views.cards;

/**
 * Entry point that the component implements in order to inject a ProductItemCardView.
 */
public interface ProductItemCardView_GeneratedInjector {
  void injectProductItemCardView(ProductItemCardView productItemCardView);
}
