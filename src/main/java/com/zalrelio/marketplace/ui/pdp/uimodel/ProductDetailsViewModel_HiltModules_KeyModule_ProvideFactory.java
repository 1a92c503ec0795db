package com.zalrelio.marketplace.ui.pdp.uimodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Key factory for ProductDetailsViewModel; stateless, so shared through one instance.
 */
public final class ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder-created singleton, initialised on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key provider yields null.
    return Preconditions.checkNotNullFromProvides(ProductDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
