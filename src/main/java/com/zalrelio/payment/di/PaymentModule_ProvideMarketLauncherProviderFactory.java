/*
 * Supplies PaymentMarketLauncherProvider from the no-argument
 * PaymentModule.provideMarketLauncherProvider, with a null check on the result. This type is one
 * of the ten inputs that both payment wrapper factories request.
 */
package com.zalrelio.payment.di;

import com.zalrelio.payment.provider.PaymentMarketLauncherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideMarketLauncherProviderFactory
    implements Factory<PaymentMarketLauncherProvider> {
  private final PaymentModule module;

  public PaymentModule_ProvideMarketLauncherProviderFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PaymentMarketLauncherProvider get() {
    // Each call reaches the module again; this factory keeps no instance.
    return provideMarketLauncherProvider(module);
  }

  public static PaymentModule_ProvideMarketLauncherProviderFactory create(PaymentModule module) {
    return new PaymentModule_ProvideMarketLauncherProviderFactory(module);
  }

  public static PaymentMarketLauncherProvider provideMarketLauncherProvider(PaymentModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMarketLauncherProvider());
  }
}
