/*
 * Supplies PaymentTenderProvider from the no-argument PaymentModule.provideTender, so the factory
 * holds only the module.
 */
package com.zalrelio.payment.di;

import com.zalrelio.payment.provider.PaymentTenderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideTenderFactory implements Factory<PaymentTenderProvider> {
  private final PaymentModule module;

  public PaymentModule_ProvideTenderFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PaymentTenderProvider get() {
    // No instance is kept; every get() calls the module again.
    return provideTender(module);
  }

  public static PaymentModule_ProvideTenderFactory create(PaymentModule module) {
    return new PaymentModule_ProvideTenderFactory(module);
  }

  public static PaymentTenderProvider provideTender(PaymentModule module) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTender());
  }
}
