package com.zalrelio.mss.ui.shoppinglist;

/**
 * Entry point that the component implements in order to inject a MSSShoppingListFragment.
 */
public interface MSSShoppingListFragment_GeneratedInjector {
  void injectMSSShoppingListFragment(MSSShoppingListFragment mSSShoppingListFragment);
}
