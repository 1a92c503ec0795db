/*
 * Groups two nested classes for ExpressDeliveryViewModel. KeyModule.provide returns the view
 * model's fully qualified class name as a String, and BindsModule declares an abstract binds
 * method that types the view model as ViewModel.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel;

import androidx.lifecycle.ViewModel;

public final class ExpressDeliveryViewModel_HiltModules {
  private ExpressDeliveryViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalrelio.marketplace.ui.pdp.uimodel.ExpressDeliveryViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExpressDeliveryViewModel vm);
  }
}
