package com.zalrelio.crm.ui.shoppinghistory.detail;

/**
 * Entry point that the component implements in order to inject a ShoppingHistoryDetailFragment.
 */
public interface ShoppingHistoryDetailFragment_GeneratedInjector {
  void injectShoppingHistoryDetailFragment(ShoppingHistoryDetailFragment shoppingHistoryDetailFragment);
}
