package com.zalrelio.marketplace.ui.pdp.uimodel;

import androidx.lifecycle.ViewModel;

/**
 * Key and binds modules for ProductDetailsViewModel; private constructor blocks instances.
 */
public final class ProductDetailsViewModel_HiltModules {
  private ProductDetailsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Key must remain the fully qualified class name of the view model.
      return "com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ProductDetailsViewModel as ViewModel for multibinding.
     */
    public abstract ViewModel binds(ProductDetailsViewModel vm);
  }
}
