/*
 * Exposes PrivaTraModule.providePrivaTraSDKWrapper as a Dagger Factory whose only input is the
 * module.
 */
package com.zalrelio.privatra;

import com.zalrelio.privatra.business.PrivaTraSDKWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PrivaTraSDKWrapper from PrivaTraModule. Nothing is cached here, so each get() invokes
 * the module method anew.
 */
public final class PrivaTraModule_ProvidePrivaTraSDKWrapperFactory implements Factory<PrivaTraSDKWrapper> {
  private final PrivaTraModule module;

  public PrivaTraModule_ProvidePrivaTraSDKWrapperFactory(PrivaTraModule module) {
    this.module = module;
  }

  /**
   * Routes through the static helper, so the null check applies on both the instance path and the
   * static path.
   */
  @Override
  public PrivaTraSDKWrapper get() {
    return providePrivaTraSDKWrapper(module);
  }

  public static PrivaTraModule_ProvidePrivaTraSDKWrapperFactory create(PrivaTraModule module) {
    return new PrivaTraModule_ProvidePrivaTraSDKWrapperFactory(module);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException. Otherwise
   * the module's object is returned as is.
   */
  public static PrivaTraSDKWrapper providePrivaTraSDKWrapper(PrivaTraModule module) {
    PrivaTraSDKWrapper instance = module.providePrivaTraSDKWrapper();
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
