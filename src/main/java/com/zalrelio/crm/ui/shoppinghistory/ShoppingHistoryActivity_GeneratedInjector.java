package com.zalrelio.crm.ui.shoppinghistory;

/**
 * Entry point that the component implements in order to inject a ShoppingHistoryActivity.
 */
public interface ShoppingHistoryActivity_GeneratedInjector {
  void injectShoppingHistoryActivity(ShoppingHistoryActivity shoppingHistoryActivity);
}
