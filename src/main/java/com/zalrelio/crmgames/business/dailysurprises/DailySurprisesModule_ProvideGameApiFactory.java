/*
 * Supplies the KlLoyaltyGameAPI by passing a RestApiFactory from its provider to
 * DailySurprisesModule.provideGameApi. get() resolves the factory on each call, and the static
 * provideGameApi forwards the module's result after checking it is not null.
 */
package com.zalrelio.crmgames.business.dailysurprises;

import com.zalrelio.crmgames.business.KlLoyaltyGameAPI;
import com.zalrelio.network.rest.RestApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DailySurprisesModule_ProvideGameApiFactory implements Factory<KlLoyaltyGameAPI> {
  private final DailySurprisesModule module;

  private final Provider<RestApiFactory> factoryProvider;

  public static DailySurprisesModule_ProvideGameApiFactory create(DailySurprisesModule module,
      javax.inject.Provider<RestApiFactory> factoryProvider) {
    return new DailySurprisesModule_ProvideGameApiFactory(module, Providers.asDaggerProvider(factoryProvider));
  }

  public static DailySurprisesModule_ProvideGameApiFactory create(DailySurprisesModule module,
      Provider<RestApiFactory> factoryProvider) {
    return new DailySurprisesModule_ProvideGameApiFactory(module, factoryProvider);
  }

  @Override
  public KlLoyaltyGameAPI get() {
    return provideGameApi(module, factoryProvider.get());
  }

  public DailySurprisesModule_ProvideGameApiFactory(DailySurprisesModule module,
      Provider<RestApiFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static so the module method can be invoked with a ready RestApiFactory without building this
   * factory; a null from the module becomes a NullPointerException here.
   */
  public static KlLoyaltyGameAPI provideGameApi(DailySurprisesModule instance,
      RestApiFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameApi(factory));
  }
}
