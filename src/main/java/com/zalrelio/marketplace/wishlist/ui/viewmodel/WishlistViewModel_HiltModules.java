/*
 * Binds WishlistViewModel as a ViewModel and supplies a string key for it.
 */
package com.zalrelio.marketplace.wishlist.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WishlistViewModel_HiltModules {
  private WishlistViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WishlistViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the fully qualified name of the WishlistViewModel class.
      return "com.zalrelio.marketplace.wishlist.ui.viewmodel.WishlistViewModel";
    }
  }
}
