/*
 * Builds a SuggestionRepository from the marketplace API, a suggestion DTO mapper and a coroutine
 * dispatcher through SearchDataModule.provideSuggestionRepository. A component builds this factory
 * once through create() and keeps it. Each get() then fetches the three dependencies from their
 * providers and passes them, with the module, to the static provide method. That method makes the
 * module call and rejects a null result.
 */
package com.zalrelio.marketplace.search.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.marketplace.search.domain.SuggestionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory of SearchDataModule.provideSuggestionRepository: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SearchDataModule_ProvideSuggestionRepositoryFactory implements Factory<SuggestionRepository> {
  private final SearchDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  private final Provider<SuggestionDtoMapper> suggestionDtoMapperProvider;

  /**
   * Its provider is passed in under the name ioDispatcher, and the module receives the dispatcher
   * under that parameter name.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchDataModule_ProvideSuggestionRepositoryFactory(SearchDataModule module, Provider<MarketplaceApi> marketplaceApiProvider, Provider<SuggestionDtoMapper> suggestionDtoMapperProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.suggestionDtoMapperProvider = suggestionDtoMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SuggestionRepository get() {
    // All three providers are asked on every call, in the module method's parameter order. Whether
    // the API, mapper and dispatcher are shared follows from those providers' bindings; this
    // factory caches nothing.
    return provideSuggestionRepository(module, marketplaceApiProvider.get(), suggestionDtoMapperProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchDataModule_ProvideSuggestionRepositoryFactory create(SearchDataModule module, javax.inject.Provider<MarketplaceApi> marketplaceApiProvider, javax.inject.Provider<SuggestionDtoMapper> suggestionDtoMapperProvider, javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax.inject provider is wrapped into Dagger's Provider type, so both overloads end in
    // the same constructor.
    return new SearchDataModule_ProvideSuggestionRepositoryFactory(module, Providers.asDaggerProvider(marketplaceApiProvider), Providers.asDaggerProvider(suggestionDtoMapperProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static SearchDataModule_ProvideSuggestionRepositoryFactory create(SearchDataModule module, Provider<MarketplaceApi> marketplaceApiProvider, Provider<SuggestionDtoMapper> suggestionDtoMapperProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchDataModule_ProvideSuggestionRepositoryFactory(module, marketplaceApiProvider, suggestionDtoMapperProvider, ioDispatcherProvider);
  }

  /**
   * Static so component code can call the module directly. A null from the module makes
   * checkNotNullFromProvides throw NullPointerException here instead of handing null to the
   * suggestion search code.
   */
  public static SuggestionRepository provideSuggestionRepository(SearchDataModule instance, MarketplaceApi marketplaceApi, SuggestionDtoMapper suggestionDtoMapper, CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionRepository(marketplaceApi, suggestionDtoMapper, ioDispatcher));
  }
}
