/*
 * Hands Dagger the boolean from ServiceDeliveryInfoViewModel_HiltModules.KeyModule.provide(),
 * through one shared factory object that create() returns.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory
    implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, and the
    // value is unboxed into the primitive return type.
    return Preconditions.checkNotNullFromProvides(ServiceDeliveryInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads only when getInstance first runs, so by JVM class-initialisation rules
   * INSTANCE is built once, lazily, without locking.
   */
  private static final class InstanceHolder {
    private static final ServiceDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory
        INSTANCE = new ServiceDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    static ServiceDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
