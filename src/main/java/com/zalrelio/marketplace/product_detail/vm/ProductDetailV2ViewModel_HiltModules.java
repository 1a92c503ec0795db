package com.zalrelio.marketplace.product_detail.vm;

import androidx.lifecycle.ViewModel;

/**
 * Groups the key and binding that register ProductDetailV2ViewModel as a ViewModel; never
 * instantiated.
 */
public final class ProductDetailV2ViewModel_HiltModules {
  private ProductDetailV2ViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the fully qualified class name and must be updated if the class is renamed or
     * moved.
     */
    public static String provide() {
      return "com.zalrelio.marketplace.product_detail.vm.ProductDetailV2ViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ProductDetailV2ViewModel under the ViewModel type for the key above.
     */
    public abstract ViewModel binds(ProductDetailV2ViewModel vm);
  }
}
