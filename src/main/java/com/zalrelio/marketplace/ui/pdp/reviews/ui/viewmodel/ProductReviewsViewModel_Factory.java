/*
 * Creates ProductReviewsViewModel for Dagger from four providers: the reviews repository, a UI
 * mapper, analytics and the home store country code use case. The constructor and create only
 * store them. Each get() resolves all four and passes them to newInstance, which calls the
 * constructor directly, so every call returns a new view model. Whether the dependencies
 * themselves are shared between view models depends on how each one is bound, which this class
 * does not decide.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel;

import com.zalrelio.common.cache.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductReviewsViewModel_Factory implements Factory<ProductReviewsViewModel> {
  private final Provider<ProductReviewsRepository> repositoryProvider;

  private final Provider<ProductReviewsUiMapper> mapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public ProductReviewsViewModel_Factory(Provider<ProductReviewsRepository> repositoryProvider,
      Provider<ProductReviewsUiMapper> mapperProvider, Provider<Analytics> analyticsProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public ProductReviewsViewModel get() {
    // Providers are read left to right, so if one throws, later ones are not read and no view
    // model is built. The argument order must match newInstance's parameters.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), analyticsProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  public static ProductReviewsViewModel_Factory create(
      Provider<ProductReviewsRepository> repositoryProvider,
      Provider<ProductReviewsUiMapper> mapperProvider, Provider<Analytics> analyticsProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new ProductReviewsViewModel_Factory(repositoryProvider, mapperProvider, analyticsProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  /**
   * Takes resolved dependencies and calls the constructor with no providers involved.
   */
  public static ProductReviewsViewModel newInstance(ProductReviewsRepository repository,
      ProductReviewsUiMapper mapper, Analytics analytics,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    return new ProductReviewsViewModel(repository, mapper, analytics, getHomeStoreCountryCodeUseCase);
  }
}
