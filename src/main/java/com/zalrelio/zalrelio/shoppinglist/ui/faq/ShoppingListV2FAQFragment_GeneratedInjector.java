package com.zalrelio.zalrelio.shoppinglist.ui.faq;

/**
 * Entry point that the component implements in order to inject a ShoppingListV2FAQFragment.
 */
public interface ShoppingListV2FAQFragment_GeneratedInjector {
  void injectShoppingListV2FAQFragment(ShoppingListV2FAQFragment shoppingListV2FAQFragment);
}
