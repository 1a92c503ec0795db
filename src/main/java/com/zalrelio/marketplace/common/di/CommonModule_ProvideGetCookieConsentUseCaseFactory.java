/*
 * Builds a GetCookieConsentUseCase from three config managers, for preferences, marketing and
 * statistics, each supplied through its own provider. get() resolves all three and hands them
 * through the static helper to CommonModule.provideGetCookieConsentUseCase, and the helper fails
 * on a null result. Nothing is cached here, so every get() call reaches the module method again
 * and asks each provider once more.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.config.MarketingConfigManager;
import com.zalrelio.config.PreferencesConfigManager;
import com.zalrelio.config.StatisticsConfigManager;
import com.zalrelio.marketplace.common.session.domain.GetCookieConsentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonModule_ProvideGetCookieConsentUseCaseFactory implements Factory<GetCookieConsentUseCase> {
  private final CommonModule module;

  private final Provider<PreferencesConfigManager> preferencesConfigManagerProvider;

  private final Provider<MarketingConfigManager> marketingConfigManagerProvider;

  private final Provider<StatisticsConfigManager> statisticsConfigManagerProvider;

  public CommonModule_ProvideGetCookieConsentUseCaseFactory(CommonModule module,
      Provider<PreferencesConfigManager> preferencesConfigManagerProvider,
      Provider<MarketingConfigManager> marketingConfigManagerProvider,
      Provider<StatisticsConfigManager> statisticsConfigManagerProvider) {
    this.module = module;
    this.preferencesConfigManagerProvider = preferencesConfigManagerProvider;
    this.marketingConfigManagerProvider = marketingConfigManagerProvider;
    this.statisticsConfigManagerProvider = statisticsConfigManagerProvider;
  }

  @Override
  public GetCookieConsentUseCase get() {
    // Arguments are evaluated in order: preferences, then marketing, then statistics. A failure in
    // an earlier provider stops the later ones from being asked. One get() call makes three
    // provider calls and one module call.
    return provideGetCookieConsentUseCase(module, preferencesConfigManagerProvider.get(), marketingConfigManagerProvider.get(), statisticsConfigManagerProvider.get());
  }

  public static CommonModule_ProvideGetCookieConsentUseCaseFactory create(CommonModule module,
      javax.inject.Provider<PreferencesConfigManager> preferencesConfigManagerProvider,
      javax.inject.Provider<MarketingConfigManager> marketingConfigManagerProvider,
      javax.inject.Provider<StatisticsConfigManager> statisticsConfigManagerProvider) {
    // The three javax.inject providers are wrapped one by one in constructor order. Their types
    // all differ, so a swapped pair would not compile.
    return new CommonModule_ProvideGetCookieConsentUseCaseFactory(module, Providers.asDaggerProvider(preferencesConfigManagerProvider), Providers.asDaggerProvider(marketingConfigManagerProvider), Providers.asDaggerProvider(statisticsConfigManagerProvider));
  }

  public static CommonModule_ProvideGetCookieConsentUseCaseFactory create(CommonModule module,
      Provider<PreferencesConfigManager> preferencesConfigManagerProvider,
      Provider<MarketingConfigManager> marketingConfigManagerProvider,
      Provider<StatisticsConfigManager> statisticsConfigManagerProvider) {
    return new CommonModule_ProvideGetCookieConsentUseCaseFactory(module, preferencesConfigManagerProvider, marketingConfigManagerProvider, statisticsConfigManagerProvider);
  }

  public static GetCookieConsentUseCase provideGetCookieConsentUseCase(CommonModule instance,
      PreferencesConfigManager preferencesConfigManager,
      MarketingConfigManager marketingConfigManager,
      StatisticsConfigManager statisticsConfigManager) {
    // The managers go to the module method in its parameter order. The not-null check throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCookieConsentUseCase(preferencesConfigManager, marketingConfigManager, statisticsConfigManager));
  }
}
