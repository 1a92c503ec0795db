/*
 * Groups two holders tied to MarketplaceHomeViewModel. BindsModule declares binding the view model
 * as a plain ViewModel. KeyModule returns the view model's fully qualified class name as a string
 * key.
 */
package com.zalrelio.marketplace.home.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MarketplaceHomeViewModel_HiltModules {
  private MarketplaceHomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MarketplaceHomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalrelio.marketplace.home.viewmodel.MarketplaceHomeViewModel";
    }
  }
}
