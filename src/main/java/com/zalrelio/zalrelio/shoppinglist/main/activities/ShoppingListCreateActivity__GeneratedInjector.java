package com.zalrelio.zalrelio.shoppinglist.main.activities;

/**
 * Entry point that the component implements in order to inject a ShoppingListCreateActivity_.
 */
public interface ShoppingListCreateActivity__GeneratedInjector {
  void injectShoppingListCreateActivity_(ShoppingListCreateActivity_ shoppingListCreateActivity_Instance);
}
