package com.zalrelio.marketplace.product_detail.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; one shared instance is enough for all callers.
 */
public final class ProductDetailV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductDetailV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the key provider returns null rather than passing null on.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductDetailV2ViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Singleton is created lazily on first create() call, made thread-safe by class initialization.
   */
  private static final class InstanceHolder {
    private static final ProductDetailV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
