/*
 * Declares the injection method that fills the dependencies of a MarketplaceWishlistFragment.
 */
package com.zalrelio.marketplace.wishlist.ui;

public interface MarketplaceWishlistFragment_GeneratedInjector {
  void injectMarketplaceWishlistFragment(MarketplaceWishlistFragment marketplaceWishlistFragment);
}
