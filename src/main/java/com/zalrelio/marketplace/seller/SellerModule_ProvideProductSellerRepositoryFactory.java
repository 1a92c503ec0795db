/*
 * Builds a ProductSellerRepository by passing a MarketplaceApi, a SellerMapper and a coroutine
 * dispatcher, taken from three providers, to a SellerModule instance. Callers get a factory from
 * whichever create overload matches the Provider type they hold. The static
 * provideProductSellerRepository lets generated code call the module directly, without a factory
 * object.
 */
package com.zalrelio.marketplace.seller;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.marketplace.seller.data.ProductSellerRepository;
import com.zalrelio.marketplace.seller.data.SellerMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory of SellerModule.provideProductSellerRepository: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SellerModule_ProvideProductSellerRepositoryFactory implements Factory<ProductSellerRepository> {
  private final SellerModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  private final Provider<SellerMapper> sellerMapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SellerModule_ProvideProductSellerRepositoryFactory(SellerModule module, Provider<MarketplaceApi> marketplaceApiProvider, Provider<SellerMapper> sellerMapperProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.sellerMapperProvider = sellerMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProductSellerRepository get() {
    // The three providers are read in argument order on every call, so whatever each one returns
    // at that moment goes into the new repository.
    return provideProductSellerRepository(module, marketplaceApiProvider.get(), sellerMapperProvider.get(), ioDispatcherProvider.get());
  }

  public static SellerModule_ProvideProductSellerRepositoryFactory create(SellerModule module, javax.inject.Provider<MarketplaceApi> marketplaceApiProvider, javax.inject.Provider<SellerMapper> sellerMapperProvider, javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax.inject.Provider is adapted to Dagger's own Provider type, while the module is
    // passed on as given.
    return new SellerModule_ProvideProductSellerRepositoryFactory(module, Providers.asDaggerProvider(marketplaceApiProvider), Providers.asDaggerProvider(sellerMapperProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static SellerModule_ProvideProductSellerRepositoryFactory create(SellerModule module, Provider<MarketplaceApi> marketplaceApiProvider, Provider<SellerMapper> sellerMapperProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Dagger providers need no adapting and are stored as they are.
    return new SellerModule_ProvideProductSellerRepositoryFactory(module, marketplaceApiProvider, sellerMapperProvider, ioDispatcherProvider);
  }

  public static ProductSellerRepository provideProductSellerRepository(SellerModule instance, MarketplaceApi marketplaceApi, SellerMapper sellerMapper, CoroutineDispatcher ioDispatcher) {
    // A null returned by the module fails here with an exception instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideProductSellerRepository(marketplaceApi, sellerMapper, ioDispatcher));
  }
}
