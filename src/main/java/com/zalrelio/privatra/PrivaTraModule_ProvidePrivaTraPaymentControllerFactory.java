/*
 * Exposes PrivaTraModule.providePrivaTraPaymentController as a Dagger Factory that needs no input
 * besides the module itself.
 */
package com.zalrelio.privatra;

import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PrivaTraPaymentController from PrivaTraModule. No instance is kept, so every get()
 * calls the module method again.
 */
public final class PrivaTraModule_ProvidePrivaTraPaymentControllerFactory implements Factory<PrivaTraPaymentController> {
  private final PrivaTraModule module;

  public PrivaTraModule_ProvidePrivaTraPaymentControllerFactory(PrivaTraModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper, so the instance path and the static path share the same null
   * check.
   */
  @Override
  public PrivaTraPaymentController get() {
    return providePrivaTraPaymentController(module);
  }

  public static PrivaTraModule_ProvidePrivaTraPaymentControllerFactory create(
      PrivaTraModule module) {
    return new PrivaTraModule_ProvidePrivaTraPaymentControllerFactory(module);
  }

  /**
   * The module result is stored in a local first. checkNotNullFromProvides then throws a
   * NullPointerException if that result is null.
   */
  public static PrivaTraPaymentController providePrivaTraPaymentController(PrivaTraModule module) {
    PrivaTraPaymentController instance = module.providePrivaTraPaymentController();
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
