/*
 * Declares one method that receives a MarketplaceShoppingCartFragment to inject into.
 */
package com.zalrelio.marketplace.ui.cart.fragment;

public interface MarketplaceShoppingCartFragment_GeneratedInjector {
  void injectMarketplaceShoppingCartFragment(MarketplaceShoppingCartFragment marketplaceShoppingCartFragment);
}
