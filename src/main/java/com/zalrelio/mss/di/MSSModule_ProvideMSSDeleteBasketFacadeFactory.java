/*
 * Supplies MSSDeleteBasketFacade instances by calling MSSModule.provideMSSDeleteBasketFacade with
 * an MSSPersistenceManager and a BasketProvider, each taken from its own provider. The
 * BasketProvider argument is the same type that MSSModule_ProvideBasketProviderFactory supplies.
 * get() fetches both dependencies on every call, persistence manager first, and caches nothing.
 */
package com.zalrelio.mss.di;

import com.zalrelio.common.facade.MSSDeleteBasketFacade;
import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.usecases.BasketProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMSSDeleteBasketFacadeFactory implements Factory<MSSDeleteBasketFacade> {
  private final MSSModule module;

  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  /**
   * This field holds a Provider of BasketProvider, not a BasketProvider itself; get() unwraps it
   * on each call.
   */
  private final Provider<BasketProvider> basketProvider;

  public MSSModule_ProvideMSSDeleteBasketFacadeFactory(MSSModule module,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<BasketProvider> basketProvider) {
    this.module = module;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
    this.basketProvider = basketProvider;
  }

  @Override
  public MSSDeleteBasketFacade get() {
    return provideMSSDeleteBasketFacade(module, mssPersistenceManagerProvider.get(), basketProvider.get());
  }

  public static MSSModule_ProvideMSSDeleteBasketFacadeFactory create(MSSModule module,
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      javax.inject.Provider<BasketProvider> basketProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider. The overload below takes
    // Dagger providers unchanged.
    return new MSSModule_ProvideMSSDeleteBasketFacadeFactory(module, Providers.asDaggerProvider(mssPersistenceManagerProvider), Providers.asDaggerProvider(basketProvider));
  }

  public static MSSModule_ProvideMSSDeleteBasketFacadeFactory create(MSSModule module,
      Provider<MSSPersistenceManager> mssPersistenceManagerProvider,
      Provider<BasketProvider> basketProvider) {
    return new MSSModule_ProvideMSSDeleteBasketFacadeFactory(module, mssPersistenceManagerProvider, basketProvider);
  }

  public static MSSDeleteBasketFacade provideMSSDeleteBasketFacade(MSSModule instance,
      MSSPersistenceManager mssPersistenceManager, BasketProvider basketProvider) {
    // The module method must return a non-null facade, since its result passes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSDeleteBasketFacade(mssPersistenceManager, basketProvider));
  }
}
