/*
 * Assembles a PrepareHomeRecommendationsUseCase from five dependencies: a BrandRepository, an
 * UpdateCategoryRecommendationsUseCase, a GetSessionStatusUseCase, a CoroutineScope and a
 * CoroutineDispatcher held as the IO dispatcher. The factory stores a provider for each one
 * together with the module. get() resolves all five in declaration order and passes them to
 * HomeDomainModule.providePrepareHomeRecommendationsUseCase. The result is checked for null before
 * it is returned. The create overloads accept either javax.inject or Dagger providers and
 * normalise them to Dagger's type.
 */
package com.zalrelio.marketplace.home.model;

import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;
import com.zalrelio.marketplace.brand.domain.BrandRepository;
import com.zalrelio.marketplace.home.usecase.PrepareHomeRecommendationsUseCase;
import com.zalrelio.marketplace.home.usecase.UpdateCategoryRecommendationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class HomeDomainModule_ProvidePrepareHomeRecommendationsUseCaseFactory implements Factory<PrepareHomeRecommendationsUseCase> {
  private final HomeDomainModule module;

  private final Provider<BrandRepository> brandRepositoryProvider;

  private final Provider<UpdateCategoryRecommendationsUseCase> updateCategoryRecommendationsUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The dispatcher is injected rather than fixed, so whatever binding supplies this provider
   * decides which thread pool the use case's work is given.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers; nothing is resolved at construction, so building the factory never
   * triggers creation of any of the five dependencies.
   */
  public HomeDomainModule_ProvidePrepareHomeRecommendationsUseCaseFactory(HomeDomainModule module,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<UpdateCategoryRecommendationsUseCase> updateCategoryRecommendationsUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.brandRepositoryProvider = brandRepositoryProvider;
    this.updateCategoryRecommendationsUseCaseProvider = updateCategoryRecommendationsUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PrepareHomeRecommendationsUseCase get() {
    // Java evaluates the arguments left to right, so the brand repository is resolved first and
    // the IO dispatcher last. If any provider throws, the providers after it are not called and
    // the module method never runs.
    return providePrepareHomeRecommendationsUseCase(module, brandRepositoryProvider.get(), updateCategoryRecommendationsUseCaseProvider.get(), getSessionStatusUseCaseProvider.get(), coroutineScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static HomeDomainModule_ProvidePrepareHomeRecommendationsUseCaseFactory create(
      HomeDomainModule module, javax.inject.Provider<BrandRepository> brandRepositoryProvider,
      javax.inject.Provider<UpdateCategoryRecommendationsUseCase> updateCategoryRecommendationsUseCaseProvider,
      javax.inject.Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each of the five providers is wrapped separately; the module is passed through unchanged
    // because it is a plain instance, not a provider.
    return new HomeDomainModule_ProvidePrepareHomeRecommendationsUseCaseFactory(module, Providers.asDaggerProvider(brandRepositoryProvider), Providers.asDaggerProvider(updateCategoryRecommendationsUseCaseProvider), Providers.asDaggerProvider(getSessionStatusUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Used when the caller already holds Dagger providers, so no wrapping is needed.
   */
  public static HomeDomainModule_ProvidePrepareHomeRecommendationsUseCaseFactory create(
      HomeDomainModule module, Provider<BrandRepository> brandRepositoryProvider,
      Provider<UpdateCategoryRecommendationsUseCase> updateCategoryRecommendationsUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HomeDomainModule_ProvidePrepareHomeRecommendationsUseCaseFactory(module, brandRepositoryProvider, updateCategoryRecommendationsUseCaseProvider, getSessionStatusUseCaseProvider, coroutineScopeProvider, ioDispatcherProvider);
  }

  public static PrepareHomeRecommendationsUseCase providePrepareHomeRecommendationsUseCase(
      HomeDomainModule instance, BrandRepository brandRepository,
      UpdateCategoryRecommendationsUseCase updateCategoryRecommendationsUseCase,
      GetSessionStatusUseCase getSessionStatusUseCase, CoroutineScope coroutineScope,
      CoroutineDispatcher ioDispatcher) {
    // Argument order here must match the module method's parameter order. A null result from the
    // module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrepareHomeRecommendationsUseCase(brandRepository, updateCategoryRecommendationsUseCase, getSessionStatusUseCase, coroutineScope, ioDispatcher));
  }
}
