/*
 * Supplies the Boolean from CustomerCardViewModel_HiltModules.KeyModule.provide through one
 * shared, stateless factory.
 */
package com.zalrelio.crm.ui.customercard.qr;

import dagger.internal.Factory;

public final class CustomerCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE only once, when create() first touches this holder, and does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final CustomerCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
