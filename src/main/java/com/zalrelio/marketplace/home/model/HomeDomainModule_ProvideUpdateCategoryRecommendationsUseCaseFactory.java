/*
 * Builds an UpdateCategoryRecommendationsUseCase from a CustomerHistoryRepository, a
 * BestsellersRepository, a GetLocalisedResourcesUseCase, a GetHomeStoreCountryCodeUseCase and a
 * RemoteLogger. Those five come from providers held by the factory, next to the HomeDomainModule
 * that does the actual construction. On each get() the providers are resolved in declaration
 * order. The module's provideUpdateCategoryRecommendationsUseCase receives them, and its result
 * must be non-null. The same use case type is itself a dependency of the
 * PrepareHomeRecommendationsUseCase factory.
 */
package com.zalrelio.marketplace.home.model;

import com.zalrelio.common.locale.GetLocalisedResourcesUseCase;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository;
import com.zalrelio.marketplace.home.usecase.UpdateCategoryRecommendationsUseCase;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeDomainModule_ProvideUpdateCategoryRecommendationsUseCaseFactory implements Factory<UpdateCategoryRecommendationsUseCase> {
  private final HomeDomainModule module;

  private final Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider;

  /**
   * Same dependency type as in the fetch-next and get-category factories; whether all three
   * receive one shared repository depends on how that binding is scoped, not on anything in this
   * class.
   */
  private final Provider<BestsellersRepository> bestsellersRepositoryProvider;

  private final Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  /**
   * The logger is passed straight to the module method; this factory does no logging of its own.
   */
  private final Provider<RemoteLogger> remoteLoggerProvider;

  public HomeDomainModule_ProvideUpdateCategoryRecommendationsUseCaseFactory(HomeDomainModule module,
      Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider,
      Provider<BestsellersRepository> bestsellersRepositoryProvider,
      Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    // Assignment only; no provider is called until get().
    this.module = module;
    this.customerHistoryRepositoryProvider = customerHistoryRepositoryProvider;
    this.bestsellersRepositoryProvider = bestsellersRepositoryProvider;
    this.getLocalisedResourcesUseCaseProvider = getLocalisedResourcesUseCaseProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public UpdateCategoryRecommendationsUseCase get() {
    // Resolution order is customer history, bestsellers, localised resources, home store country
    // code, then logger. An exception from one provider stops the rest and skips the module call.
    return provideUpdateCategoryRecommendationsUseCase(module, customerHistoryRepositoryProvider.get(), bestsellersRepositoryProvider.get(), getLocalisedResourcesUseCaseProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get(), remoteLoggerProvider.get());
  }

  public static HomeDomainModule_ProvideUpdateCategoryRecommendationsUseCaseFactory create(
      HomeDomainModule module,
      javax.inject.Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider,
      javax.inject.Provider<BestsellersRepository> bestsellersRepositoryProvider,
      javax.inject.Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
    // Every javax.inject provider is adapted with Providers.asDaggerProvider, so the stored fields
    // have the same type whichever overload is used.
    return new HomeDomainModule_ProvideUpdateCategoryRecommendationsUseCaseFactory(module, Providers.asDaggerProvider(customerHistoryRepositoryProvider), Providers.asDaggerProvider(bestsellersRepositoryProvider), Providers.asDaggerProvider(getLocalisedResourcesUseCaseProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(remoteLoggerProvider));
  }

  public static HomeDomainModule_ProvideUpdateCategoryRecommendationsUseCaseFactory create(
      HomeDomainModule module, Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider,
      Provider<BestsellersRepository> bestsellersRepositoryProvider,
      Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    // Direct path for callers that already have Dagger providers; the arguments are stored in the
    // same order as the constructor declares them.
    return new HomeDomainModule_ProvideUpdateCategoryRecommendationsUseCaseFactory(module, customerHistoryRepositoryProvider, bestsellersRepositoryProvider, getLocalisedResourcesUseCaseProvider, getHomeStoreCountryCodeUseCaseProvider, remoteLoggerProvider);
  }

  public static UpdateCategoryRecommendationsUseCase provideUpdateCategoryRecommendationsUseCase(
      HomeDomainModule instance,
      CustomerHistoryRepository customerHistoryRepository,
      BestsellersRepository bestsellersRepository,
      GetLocalisedResourcesUseCase getLocalisedResourcesUseCase,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase, RemoteLogger remoteLogger) {
    // Passes the five dependencies in the module's parameter order and turns a null result into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCategoryRecommendationsUseCase(customerHistoryRepository, bestsellersRepository, getLocalisedResourcesUseCase, getHomeStoreCountryCodeUseCase, remoteLogger));
  }
}
