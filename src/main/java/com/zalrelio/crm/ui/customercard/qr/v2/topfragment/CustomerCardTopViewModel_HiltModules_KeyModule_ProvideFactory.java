/*
 * Supplies the boolean from CustomerCardTopViewModel_HiltModules.KeyModule.provide(), boxed to
 * Boolean by get. The factory holds no state, so create always returns the one instance kept in
 * InstanceHolder.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment;

import dagger.internal.Factory;

public final class CustomerCardTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerCardTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerCardTopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class loading creates the shared instance on the first create call, and the JVM's class
   * initialization makes that creation happen once even across threads.
   */
  private static final class InstanceHolder {
    static final CustomerCardTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerCardTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
