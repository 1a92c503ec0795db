/*
 * Groups two nested holders for BuyAgainViewModel: BindsModule declares an abstract mapping of it
 * to ViewModel, and KeyModule returns its qualified class name as a string.
 */
package com.zalrelio.marketplace.buy_again.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class BuyAgainViewModel_HiltModules {
  private BuyAgainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BuyAgainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalrelio.marketplace.buy_again.ui.viewmodel.BuyAgainViewModel";
    }
  }
}
