/*
 * Returns, boxed, the boolean from DigitalReceiptsRowViewModel_HiltModules.KeyModule.provide on
 * each get call. create hands back a single shared instance, which the nested holder class builds
 * lazily the first time it is loaded.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow;

import dagger.internal.Factory;

public final class DigitalReceiptsRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalReceiptsRowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalReceiptsRowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DigitalReceiptsRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalReceiptsRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
