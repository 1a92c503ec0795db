/*
 * Supplies the constant true stored under ProductDetailViewModel's key in Hilt's view model key
 * set. The factory holds no state, so create() returns one shared instance.
 */
package com.zalrelio.marketplace.product_detail.vm;

import dagger.internal.Factory;

public final class ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building that instance until create() first touches it, by the JVM's
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    static final ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
