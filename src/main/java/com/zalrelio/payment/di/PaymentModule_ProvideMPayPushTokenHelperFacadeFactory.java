/*
 * Supplies MPayPushTokenHelperFacade from PaymentModule.provideMPayPushTokenHelperFacade, which
 * takes no arguments, so the factory holds only the module.
 */
package com.zalrelio.payment.di;

import com.zalrelio.common.facade.payment.MPayPushTokenHelperFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideMPayPushTokenHelperFacadeFactory
    implements Factory<MPayPushTokenHelperFacade> {
  private final PaymentModule module;

  public PaymentModule_ProvideMPayPushTokenHelperFacadeFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public MPayPushTokenHelperFacade get() {
    // Nothing is cached here: each get() calls the module again, so whether callers share one
    // instance depends on the module method.
    return provideMPayPushTokenHelperFacade(module);
  }

  public static PaymentModule_ProvideMPayPushTokenHelperFacadeFactory create(PaymentModule module) {
    return new PaymentModule_ProvideMPayPushTokenHelperFacadeFactory(module);
  }

  public static MPayPushTokenHelperFacade provideMPayPushTokenHelperFacade(PaymentModule module) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMPayPushTokenHelperFacade());
  }
}
