/*
 * Supplies the OrderConfirmationViewModel key string through one shared factory. create() returns
 * the single held instance, and get() and provide() both return KeyModule's string after a
 * not-null check.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is touched, so the instance is created lazily and only
     * once, with thread safety from class initialization.
     */
    private static final OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
