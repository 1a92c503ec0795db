package com.zalrelio.zalrelio.shoppinglist.ui.overview;

/**
 * Entry point that the component implements in order to inject a ShoppingListV2OverviewFragment.
 */
public interface ShoppingListV2OverviewFragment_GeneratedInjector {
  void injectShoppingListV2OverviewFragment(ShoppingListV2OverviewFragment shoppingListV2OverviewFragment);
}
