/*
 * Hands Hilt the constant true stored for MSSCheckoutViewModel's key; get and provide both
 * delegate to KeyModule.provide.
 */
package com.zalrelio.mss.ui.checkout;

import dagger.internal.Factory;

public final class MSSCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSSCheckoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSSCheckoutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on the first create() call; JVM class initialization makes that lazy singleton
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final MSSCheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSSCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
