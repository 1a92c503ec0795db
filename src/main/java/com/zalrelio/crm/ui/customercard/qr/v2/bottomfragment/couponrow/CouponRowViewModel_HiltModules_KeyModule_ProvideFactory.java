/*
 * Supplies the boxed boolean returned by CouponRowViewModel_HiltModules.KeyModule.provide,
 * computed on each get call. create always returns one shared instance, which the holder class
 * builds lazily on first use.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow;

import dagger.internal.Factory;

public final class CouponRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponRowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponRowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CouponRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
