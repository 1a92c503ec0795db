/*
 * Exposes KeyModule's constant key-set entry as a Factory of Boolean. The holder class builds one
 * shared instance on the first call to create(). get() boxes the primitive result of provide(). No
 * null check is needed because a primitive boolean cannot be null.
 */
package com.zalrelio.marketplace.product_detail.vm;

import dagger.internal.Factory;

public final class ProductDetailV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductDetailV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductDetailV2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProductDetailV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
