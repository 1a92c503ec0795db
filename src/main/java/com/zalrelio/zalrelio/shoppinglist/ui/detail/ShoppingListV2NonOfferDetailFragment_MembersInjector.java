/*
 * Sets the viewManager field of a ShoppingListV2NonOfferDetailFragment from a Dagger provider. The
 * provider is stored at construction and read on every injectMembers call, and the static method
 * assigns the fragment's field directly.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail;

import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListV2NonOfferDetailFragment_MembersInjector implements MembersInjector<ShoppingListV2NonOfferDetailFragment> {
  private final Provider<ViewManager> viewManagerProvider;

  public ShoppingListV2NonOfferDetailFragment_MembersInjector(
      Provider<ViewManager> viewManagerProvider) {
    this.viewManagerProvider = viewManagerProvider;
  }

  public static MembersInjector<ShoppingListV2NonOfferDetailFragment> create(
      Provider<ViewManager> viewManagerProvider) {
    return new ShoppingListV2NonOfferDetailFragment_MembersInjector(viewManagerProvider);
  }

  public static MembersInjector<ShoppingListV2NonOfferDetailFragment> create(
      javax.inject.Provider<ViewManager> viewManagerProvider) {
    // The javax.inject provider is wrapped so it is stored as the same provider type the other
    // overload takes.
    return new ShoppingListV2NonOfferDetailFragment_MembersInjector(Providers.asDaggerProvider(viewManagerProvider));
  }

  @Override
  public void injectMembers(ShoppingListV2NonOfferDetailFragment instance) {
    injectViewManager(instance, viewManagerProvider.get());
  }

  // Can be called alone with a ViewManager already in hand.
  public static void injectViewManager(ShoppingListV2NonOfferDetailFragment instance,
      ViewManager viewManager) {
    instance.viewManager = viewManager;
  }
}
