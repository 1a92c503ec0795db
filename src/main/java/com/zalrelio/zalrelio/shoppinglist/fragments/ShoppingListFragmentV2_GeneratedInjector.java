package com.zalrelio.zalrelio.shoppinglist.fragments;

/**
 * Entry point that the component implements in order to inject a ShoppingListFragmentV2.
 */
public interface ShoppingListFragmentV2_GeneratedInjector {
  void injectShoppingListFragmentV2(ShoppingListFragmentV2 shoppingListFragmentV2);
}
