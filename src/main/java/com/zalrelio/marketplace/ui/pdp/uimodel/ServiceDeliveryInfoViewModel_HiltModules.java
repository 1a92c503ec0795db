package com.zalrelio.marketplace.ui.pdp.uimodel;

import androidx.lifecycle.ViewModel;

/**
 * Key and binds modules for ServiceDeliveryInfoViewModel; not meant to be instantiated.
 */
public final class ServiceDeliveryInfoViewModel_HiltModules {
  private ServiceDeliveryInfoViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Key must match the view model's fully qualified class name for class-based lookup.
      return "com.zalrelio.marketplace.ui.pdp.uimodel.ServiceDeliveryInfoViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds ServiceDeliveryInfoViewModel as ViewModel for the multibound collection.
     */
    public abstract ViewModel binds(ServiceDeliveryInfoViewModel vm);
  }
}
