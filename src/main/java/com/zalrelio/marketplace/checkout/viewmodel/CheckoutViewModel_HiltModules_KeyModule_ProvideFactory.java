/*
 * Wraps the boolean from CheckoutViewModel_HiltModules.KeyModule.provide as a Dagger factory, and
 * get() boxes it to Boolean.
 */
package com.zalrelio.marketplace.checkout.viewmodel;

import dagger.internal.Factory;

public final class CheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is loaded on the first create(), so the JVM builds the one shared, stateless
   * instance lazily and only once.
   */
  private static final class InstanceHolder {
    static final CheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
