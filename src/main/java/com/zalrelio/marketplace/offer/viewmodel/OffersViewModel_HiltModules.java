/*
 * Groups two nested holders for OffersViewModel. KeyModule returns the view model's fully
 * qualified class name as a string, and BindsModule declares a method that exposes the view model
 * as a plain ViewModel.
 */
package com.zalrelio.marketplace.offer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class OffersViewModel_HiltModules {
  private OffersViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalrelio.marketplace.offer.viewmodel.OffersViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OffersViewModel vm);
  }
}
