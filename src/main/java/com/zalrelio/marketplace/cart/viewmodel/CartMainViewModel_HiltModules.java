package com.zalrelio.marketplace.cart.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CartMainViewModel_HiltModules {
  private CartMainViewModel_HiltModules() {
  }

  /**
   * Abstract binding that exposes CartMainViewModel as a ViewModel; the private constructor keeps
   * it from being instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CartMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string is the map key for the binding, so it must match the view model's class name
     * exactly.
     */
    public static String provide() {
      return "com.zalrelio.marketplace.cart.viewmodel.CartMainViewModel";
    }
  }
}
