/*
 * Provides a BlackWeekRepository by gathering four collaborators and passing them to
 * BlackWeekDataModule.provideBlackWeekRepository: the marketplace API, a remote logger, a
 * coroutine dispatcher and a timer-response mapper. The constructor only stores providers. Each
 * time get() runs, it resolves all four in order and then checks the module's result for null.
 * Nothing is cached, so how often a repository is built depends on how the caller wraps this
 * factory.
 */
package com.zalrelio.marketplace.campaign.blackweek.di;

import com.zalrelio.marketplace.campaign.blackweek.data.BlackWeekTimerResponseMapper;
import com.zalrelio.marketplace.campaign.blackweek.domain.BlackWeekRepository;
import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BlackWeekDataModule_ProvideBlackWeekRepositoryFactory implements Factory<BlackWeekRepository> {
  private final BlackWeekDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * Supplies the kotlinx CoroutineDispatcher that is passed to the repository as ioDispatcher.
   * Which dispatcher it is depends entirely on the binding that feeds this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BlackWeekTimerResponseMapper> blackWeekTimerResponseMapperProvider;

  public BlackWeekDataModule_ProvideBlackWeekRepositoryFactory(BlackWeekDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BlackWeekTimerResponseMapper> blackWeekTimerResponseMapperProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.blackWeekTimerResponseMapperProvider = blackWeekTimerResponseMapperProvider;
  }

  @Override
  public BlackWeekRepository get() {
    // Calls the four providers left to right in the order of the module method's parameters. If
    // any provider throws, no repository is built.
    return provideBlackWeekRepository(module, marketplaceApiProvider.get(), remoteLoggerProvider.get(), ioDispatcherProvider.get(), blackWeekTimerResponseMapperProvider.get());
  }

  public static BlackWeekDataModule_ProvideBlackWeekRepositoryFactory create(BlackWeekDataModule module,
      javax.inject.Provider<MarketplaceApi> marketplaceApiProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<BlackWeekTimerResponseMapper> blackWeekTimerResponseMapperProvider) {
    // Each javax.inject provider is wrapped separately by Providers.asDaggerProvider, so all four
    // fields share the dagger.internal.Provider type.
    return new BlackWeekDataModule_ProvideBlackWeekRepositoryFactory(module, Providers.asDaggerProvider(marketplaceApiProvider), Providers.asDaggerProvider(remoteLoggerProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(blackWeekTimerResponseMapperProvider));
  }

  public static BlackWeekDataModule_ProvideBlackWeekRepositoryFactory create(
      BlackWeekDataModule module, Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BlackWeekTimerResponseMapper> blackWeekTimerResponseMapperProvider) {
    return new BlackWeekDataModule_ProvideBlackWeekRepositoryFactory(module, marketplaceApiProvider, remoteLoggerProvider, ioDispatcherProvider, blackWeekTimerResponseMapperProvider);
  }

  public static BlackWeekRepository provideBlackWeekRepository(BlackWeekDataModule instance,
      MarketplaceApi marketplaceApi, RemoteLogger remoteLogger, CoroutineDispatcher ioDispatcher,
      BlackWeekTimerResponseMapper blackWeekTimerResponseMapper) {
    // Throws NullPointerException when the module returns null, so callers of get() never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideBlackWeekRepository(marketplaceApi, remoteLogger, ioDispatcher, blackWeekTimerResponseMapper));
  }
}
