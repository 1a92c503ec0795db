package com.zalrelio.zalrelio.shoppinglist.main.activities;

/**
 * Entry point that the component implements in order to inject a ShoppingListCreateActivity.
 */
public interface ShoppingListCreateActivity_GeneratedInjector {
  void injectShoppingListCreateActivity(ShoppingListCreateActivity shoppingListCreateActivityInstance);
}
