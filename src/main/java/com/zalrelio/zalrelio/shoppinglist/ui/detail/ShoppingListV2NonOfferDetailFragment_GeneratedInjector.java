/*
 * Injection target that the fragment's component implements; inject() casts the component to it to
 * fill the fragment's fields.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail;

public interface ShoppingListV2NonOfferDetailFragment_GeneratedInjector {
  void injectShoppingListV2NonOfferDetailFragment(
      ShoppingListV2NonOfferDetailFragment shoppingListV2NonOfferDetailFragment);
}
