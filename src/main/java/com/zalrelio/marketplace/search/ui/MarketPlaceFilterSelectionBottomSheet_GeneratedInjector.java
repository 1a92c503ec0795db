/*
 * Declares the hook through which the dependency graph injects members into a
 * MarketPlaceFilterSelectionBottomSheet.
 */
package com.zalrelio.marketplace.search.ui;

public interface MarketPlaceFilterSelectionBottomSheet_GeneratedInjector {
  void injectMarketPlaceFilterSelectionBottomSheet(
      MarketPlaceFilterSelectionBottomSheet marketPlaceFilterSelectionBottomSheet);
}
