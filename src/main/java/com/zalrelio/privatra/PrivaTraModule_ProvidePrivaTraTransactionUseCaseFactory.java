/*
 * Builds a PrivaTraTransactionUseCase for Dagger. Each get() resolves a CoreConfig and a
 * PrivaTraSDKWrapper and forwards them, through a null-checking static helper, to
 * PrivaTraModule.providePrivaTraTransactionUseCase. The constructor only stores the providers, so
 * neither dependency is touched before the first get().
 */
package com.zalrelio.privatra;

import com.zalrelio.privatra.business.PrivaTraSDKWrapper;
import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies PrivaTraTransactionUseCase, built from CoreConfig and PrivaTraSDKWrapper.
 */
public final class PrivaTraModule_ProvidePrivaTraTransactionUseCaseFactory implements Factory<PrivaTraTransactionUseCase> {
  private final PrivaTraModule module;

  private final Provider<CoreConfig> coreConfigProvider;

  /**
   * Whether get() sees the same wrapper each time depends on this provider, since the SDK wrapper
   * factory keeps no instance of its own.
   */
  private final Provider<PrivaTraSDKWrapper> privaTraSDKWrapperProvider;

  public PrivaTraModule_ProvidePrivaTraTransactionUseCaseFactory(PrivaTraModule module,
      Provider<CoreConfig> coreConfigProvider, Provider<PrivaTraSDKWrapper> privaTraSDKWrapperProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
    this.privaTraSDKWrapperProvider = privaTraSDKWrapperProvider;
  }

  /**
   * CoreConfig is resolved before the wrapper because Java evaluates arguments left to right. If
   * the config provider fails, the wrapper provider is never asked.
   */
  @Override
  public PrivaTraTransactionUseCase get() {
    return providePrivaTraTransactionUseCase(module, coreConfigProvider.get(), privaTraSDKWrapperProvider.get());
  }

  /**
   * javax.inject overload. Both providers are wrapped with Providers.asDaggerProvider.
   */
  public static PrivaTraModule_ProvidePrivaTraTransactionUseCaseFactory create(
      PrivaTraModule module, javax.inject.Provider<CoreConfig> coreConfigProvider,
      javax.inject.Provider<PrivaTraSDKWrapper> privaTraSDKWrapperProvider) {
    return new PrivaTraModule_ProvidePrivaTraTransactionUseCaseFactory(module, Providers.asDaggerProvider(coreConfigProvider), Providers.asDaggerProvider(privaTraSDKWrapperProvider));
  }

  /**
   * dagger.internal overload. Both providers are stored unchanged.
   */
  public static PrivaTraModule_ProvidePrivaTraTransactionUseCaseFactory create(
      PrivaTraModule module, Provider<CoreConfig> coreConfigProvider,
      Provider<PrivaTraSDKWrapper> privaTraSDKWrapperProvider) {
    return new PrivaTraModule_ProvidePrivaTraTransactionUseCaseFactory(module, coreConfigProvider, privaTraSDKWrapperProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException rather than
   * returning.
   */
  public static PrivaTraTransactionUseCase providePrivaTraTransactionUseCase(
      PrivaTraModule instance, CoreConfig coreConfig, PrivaTraSDKWrapper privaTraSDKWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraTransactionUseCase(coreConfig, privaTraSDKWrapper));
  }
}
