/*
 * Pairs a declaration that exposes CheckoutViewModel as a ViewModel with a key holder whose
 * provide() returns the view model's fully qualified class name.
 */
package com.zalrelio.marketplace.checkout.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalrelio.marketplace.checkout.ui.viewmodel.CheckoutViewModel";
    }
  }
}
