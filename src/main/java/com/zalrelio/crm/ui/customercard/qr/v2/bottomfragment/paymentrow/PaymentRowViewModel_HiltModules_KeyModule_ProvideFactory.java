/*
 * Returns, boxed, the boolean from PaymentRowViewModel_HiltModules.KeyModule.provide each time get
 * runs. create always returns the same instance, which the private holder class creates lazily the
 * first time it is loaded.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow;

import dagger.internal.Factory;

public final class PaymentRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentRowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentRowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PaymentRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
