package com.zalrelio.zalrelio.shoppinglist.ui.detail;

import androidx.lifecycle.ViewModel;

public final class ShoppingListV2NonOfferDetailViewModel_HiltModules {
  private ShoppingListV2NonOfferDetailViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * It always returns true. Only the presence of the key matters, not its value.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel, keyed by its class.
     */
    public abstract ViewModel binds(
        ShoppingListV2NonOfferDetailViewModel shoppingListV2NonOfferDetailViewModel);
  }
}
