package com.zalrelio.zalrelio.shoppinglist.main.activities;

/**
 * Entry point that the component implements in order to inject a ShoppingListMainActivity.
 */
public interface ShoppingListMainActivity_GeneratedInjector {
  void injectShoppingListMainActivity(ShoppingListMainActivity shoppingListMainActivityInstance);
}
