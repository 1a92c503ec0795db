/*
 * Supplies the DailySurprisesService through DailySurprisesModule.provideDailySurprisesService,
 * which receives a CoroutineRestCaller and a KlLoyaltyGameAPI. get() pulls both from their
 * providers on each call and passes them, with the stored module, to the static
 * provideDailySurprisesService, which throws a NullPointerException if the module returns null.
 */
package com.zalrelio.crmgames.business.dailysurprises;

import com.zalrelio.crmgames.business.KlLoyaltyGameAPI;
import com.zalrelio.network.rest.CoroutineRestCaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DailySurprisesModule_ProvideDailySurprisesServiceFactory implements Factory<DailySurprisesService> {
  private final DailySurprisesModule module;

  private final Provider<CoroutineRestCaller> coroutineRestCallerProvider;

  /**
   * KlLoyaltyGameAPI is the same type DailySurprisesModule_ProvideGameApiFactory builds from a
   * RestApiFactory; which instance arrives here depends on the provider passed in.
   */
  private final Provider<KlLoyaltyGameAPI> gameAPIProvider;

  public static DailySurprisesModule_ProvideDailySurprisesServiceFactory create(
      DailySurprisesModule module,
      javax.inject.Provider<CoroutineRestCaller> coroutineRestCallerProvider,
      javax.inject.Provider<KlLoyaltyGameAPI> gameAPIProvider) {
    return new DailySurprisesModule_ProvideDailySurprisesServiceFactory(module, Providers.asDaggerProvider(coroutineRestCallerProvider), Providers.asDaggerProvider(gameAPIProvider));
  }

  public static DailySurprisesModule_ProvideDailySurprisesServiceFactory create(
      DailySurprisesModule module,
      Provider<CoroutineRestCaller> coroutineRestCallerProvider,
      Provider<KlLoyaltyGameAPI> gameAPIProvider) {
    return new DailySurprisesModule_ProvideDailySurprisesServiceFactory(module, coroutineRestCallerProvider, gameAPIProvider);
  }

  @Override
  public DailySurprisesService get() {
    // Both providers are queried on every call in the order of the module method's parameters;
    // none of the results are cached here.
    return provideDailySurprisesService(module, coroutineRestCallerProvider.get(), gameAPIProvider.get());
  }

  public DailySurprisesModule_ProvideDailySurprisesServiceFactory(DailySurprisesModule module,
      Provider<CoroutineRestCaller> coroutineRestCallerProvider,
      Provider<KlLoyaltyGameAPI> gameAPIProvider) {
    this.module = module;
    this.coroutineRestCallerProvider = coroutineRestCallerProvider;
    this.gameAPIProvider = gameAPIProvider;
  }

  public static DailySurprisesService provideDailySurprisesService(DailySurprisesModule instance,
      CoroutineRestCaller coroutineRestCaller, KlLoyaltyGameAPI gameAPI) {
    return Preconditions.checkNotNullFromProvides(instance.provideDailySurprisesService(coroutineRestCaller, gameAPI));
  }
}
