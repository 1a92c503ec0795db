/*
 * Supplies the PaymentEnvironmentProvider binding by passing a CoreConfig, pulled from its
 * Provider on each get(), to PaymentModule.provideEnvironment and rejecting a null result.
 */
package com.zalrelio.payment.di;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.payment.provider.PaymentEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvideEnvironmentFactory
    implements Factory<PaymentEnvironmentProvider> {
  private final PaymentModule module;

  private final Provider<CoreConfig> coreConfigProvider;

  public PaymentModule_ProvideEnvironmentFactory(
      PaymentModule module, Provider<CoreConfig> coreConfigProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public PaymentEnvironmentProvider get() {
    // CoreConfig is fetched anew on every call and no environment provider is kept here, so each
    // get() reaches the module again.
    return provideEnvironment(module, coreConfigProvider.get());
  }

  public static PaymentModule_ProvideEnvironmentFactory create(
      PaymentModule module, javax.inject.Provider<CoreConfig> coreConfigProvider) {
    // A javax.inject provider is wrapped with Providers.asDaggerProvider to fit the field type;
    // the other overload stores a dagger.internal.Provider as it is.
    return new PaymentModule_ProvideEnvironmentFactory(
        module, Providers.asDaggerProvider(coreConfigProvider));
  }

  public static PaymentModule_ProvideEnvironmentFactory create(
      PaymentModule module, Provider<CoreConfig> coreConfigProvider) {
    return new PaymentModule_ProvideEnvironmentFactory(module, coreConfigProvider);
  }

  public static PaymentEnvironmentProvider provideEnvironment(
      PaymentModule module, CoreConfig coreConfig) {
    // A null return from the module becomes a NullPointerException instead of a null binding.
    return Preconditions.checkNotNullFromProvides(module.provideEnvironment(coreConfig));
  }
}
