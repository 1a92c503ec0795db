/*
 * Supplies Dagger with an EMobilityProviderParams built from seven provider objects: literals,
 * market launcher, personal data, token, session data, map and tender. The factory keeps the
 * module and one Provider per dependency. get() resolves each Provider in parameter order and
 * hands the instances to the static provideEMobilityProviderParams. That static method calls
 * EMobilityModule and is also usable directly when the instances are already at hand. Both create
 * overloads build the same factory, one of them first adapting javax.inject Providers.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.echarge.provider.EMobilityLiteralsProvider;
import com.zalrelio.echarge.provider.EMobilityMapProvider;
import com.zalrelio.echarge.provider.EMobilityMarketLauncherProvider;
import com.zalrelio.echarge.provider.EMobilityPersonalDataProvider;
import com.zalrelio.echarge.provider.EMobilitySessionDataProvider;
import com.zalrelio.echarge.provider.EMobilityTenderProvider;
import com.zalrelio.echarge.provider.EMobilityTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideEMobilityProviderParamsFactory
    implements Factory<EMobilityProviderParams> {
  /**
   * The same module instance serves every get() call because the field is final, so any state the
   * module keeps is shared by every params object it builds.
   */
  private final EMobilityModule module;

  /**
   * One of seven dependency Providers, none of which is read until get() runs, so building the
   * factory resolves nothing.
   */
  private final Provider<EMobilityLiteralsProvider> literalsProvider;

  private final Provider<EMobilityMarketLauncherProvider> marketLauncherProvider;

  private final Provider<EMobilityPersonalDataProvider> personalDataProvider;

  private final Provider<EMobilityTokenProvider> tokenProvider;

  private final Provider<EMobilitySessionDataProvider> sessionDataProvider;

  private final Provider<EMobilityMapProvider> mapProvider;

  private final Provider<EMobilityTenderProvider> tenderProvider;

  public EMobilityModule_ProvideEMobilityProviderParamsFactory(EMobilityModule module,
      Provider<EMobilityLiteralsProvider> literalsProvider,
      Provider<EMobilityMarketLauncherProvider> marketLauncherProvider,
      Provider<EMobilityPersonalDataProvider> personalDataProvider,
      Provider<EMobilityTokenProvider> tokenProvider,
      Provider<EMobilitySessionDataProvider> sessionDataProvider,
      Provider<EMobilityMapProvider> mapProvider,
      Provider<EMobilityTenderProvider> tenderProvider) {
    // Only stores references and calls no Provider, so the factory can be wired before any of its
    // dependencies is resolvable.
    this.module = module;
    this.literalsProvider = literalsProvider;
    this.marketLauncherProvider = marketLauncherProvider;
    this.personalDataProvider = personalDataProvider;
    this.tokenProvider = tokenProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.mapProvider = mapProvider;
    this.tenderProvider = tenderProvider;
  }

  @Override
  public EMobilityProviderParams get() {
    // Each call resolves every Provider again and asks the module for a fresh result. Whether the
    // seven dependencies are new objects or shared ones depends on how their Providers are scoped.
    // Java evaluates the arguments left to right, so literals is fetched first and tender last,
    // and an exception from one Provider stops the later ones from being fetched.
    return provideEMobilityProviderParams(module, literalsProvider.get(), marketLauncherProvider.get(), personalDataProvider.get(), tokenProvider.get(), sessionDataProvider.get(), mapProvider.get(), tenderProvider.get());
  }

  public static EMobilityModule_ProvideEMobilityProviderParamsFactory create(EMobilityModule module,
      javax.inject.Provider<EMobilityLiteralsProvider> literalsProvider,
      javax.inject.Provider<EMobilityMarketLauncherProvider> marketLauncherProvider,
      javax.inject.Provider<EMobilityPersonalDataProvider> personalDataProvider,
      javax.inject.Provider<EMobilityTokenProvider> tokenProvider,
      javax.inject.Provider<EMobilitySessionDataProvider> sessionDataProvider,
      javax.inject.Provider<EMobilityMapProvider> mapProvider,
      javax.inject.Provider<EMobilityTenderProvider> tenderProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the constructor receives
    // dagger.internal.Provider values. The module is passed through as is.
    return new EMobilityModule_ProvideEMobilityProviderParamsFactory(module, Providers.asDaggerProvider(literalsProvider), Providers.asDaggerProvider(marketLauncherProvider), Providers.asDaggerProvider(personalDataProvider), Providers.asDaggerProvider(tokenProvider), Providers.asDaggerProvider(sessionDataProvider), Providers.asDaggerProvider(mapProvider), Providers.asDaggerProvider(tenderProvider));
  }

  public static EMobilityModule_ProvideEMobilityProviderParamsFactory create(EMobilityModule module,
      Provider<EMobilityLiteralsProvider> literalsProvider,
      Provider<EMobilityMarketLauncherProvider> marketLauncherProvider,
      Provider<EMobilityPersonalDataProvider> personalDataProvider,
      Provider<EMobilityTokenProvider> tokenProvider,
      Provider<EMobilitySessionDataProvider> sessionDataProvider,
      Provider<EMobilityMapProvider> mapProvider,
      Provider<EMobilityTenderProvider> tenderProvider) {
    // Takes dagger.internal.Provider values directly, so no adapter layer is added around them.
    return new EMobilityModule_ProvideEMobilityProviderParamsFactory(module, literalsProvider, marketLauncherProvider, personalDataProvider, tokenProvider, sessionDataProvider, mapProvider, tenderProvider);
  }

  public static EMobilityProviderParams provideEMobilityProviderParams(EMobilityModule module,
      EMobilityLiteralsProvider literalsProvider,
      EMobilityMarketLauncherProvider marketLauncherProvider,
      EMobilityPersonalDataProvider personalDataProvider, EMobilityTokenProvider tokenProvider,
      EMobilitySessionDataProvider sessionDataProvider, EMobilityMapProvider mapProvider,
      EMobilityTenderProvider tenderProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands a null params object to its caller.
    return Preconditions.checkNotNullFromProvides(module.provideEMobilityProviderParams(literalsProvider, marketLauncherProvider, personalDataProvider, tokenProvider, sessionDataProvider, mapProvider, tenderProvider));
  }
}
