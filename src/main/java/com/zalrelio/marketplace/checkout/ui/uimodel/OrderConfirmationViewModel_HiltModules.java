/*
 * Groups two holders for OrderConfirmationViewModel. BindsModule declares the view model as a
 * ViewModel, and KeyModule supplies the string key that names it.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel;

import androidx.lifecycle.ViewModel;

public final class OrderConfirmationViewModel_HiltModules {
  private OrderConfirmationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrderConfirmationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Returns a key equal to the view model's fully qualified class name.
      return "com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationViewModel";
    }
  }
}
