package com.zalrelio.crm.ui.shoppinghistory;

/**
 * Entry point that the component implements in order to inject a ShoppingHistoryListFragment.
 */
public interface ShoppingHistoryListFragment_GeneratedInjector {
  void injectShoppingHistoryListFragment(ShoppingHistoryListFragment shoppingHistoryListFragment);
}
