/*
 * Builds a SaveLastSeenUseCase from a last-seen recommendations repository and a customer history
 * repository through ProductDetailDomainModule. A component builds this factory once through one
 * of the create overloads and calls get() whenever it needs the use case. get() reads both
 * repositories from their providers and passes them to the static provide method, which does the
 * actual module call and the null check.
 */
package com.zalrelio.marketplace.product_detail.domain;

import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository;
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of ProductDetailDomainModule.provideSaveLastSeenUseCase: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class ProductDetailDomainModule_ProvideSaveLastSeenUseCaseFactory implements Factory<SaveLastSeenUseCase> {
  /**
   * The same module instance serves every get(), so any state it holds is shared by all use cases
   * it builds.
   */
  private final ProductDetailDomainModule module;

  private final Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider;

  private final Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider;

  public ProductDetailDomainModule_ProvideSaveLastSeenUseCaseFactory(ProductDetailDomainModule module, Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider, Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider) {
    this.module = module;
    this.lastSeenRecommendationsRepositoryProvider = lastSeenRecommendationsRepositoryProvider;
    this.customerHistoryRepositoryProvider = customerHistoryRepositoryProvider;
  }

  @Override
  public SaveLastSeenUseCase get() {
    // Both providers are asked again on each call, in the module method's parameter order. Whether
    // the repositories are shared objects follows from those providers' own bindings, not from
    // this factory.
    return provideSaveLastSeenUseCase(module, lastSeenRecommendationsRepositoryProvider.get(), customerHistoryRepositoryProvider.get());
  }

  public static ProductDetailDomainModule_ProvideSaveLastSeenUseCaseFactory create(ProductDetailDomainModule module, javax.inject.Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider, javax.inject.Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider) {
    // The javax.inject overload wraps each provider into Dagger's Provider type, so the
    // constructor deals with one provider kind only.
    return new ProductDetailDomainModule_ProvideSaveLastSeenUseCaseFactory(module, Providers.asDaggerProvider(lastSeenRecommendationsRepositoryProvider), Providers.asDaggerProvider(customerHistoryRepositoryProvider));
  }

  public static ProductDetailDomainModule_ProvideSaveLastSeenUseCaseFactory create(ProductDetailDomainModule module, Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider, Provider<CustomerHistoryRepository> customerHistoryRepositoryProvider) {
    return new ProductDetailDomainModule_ProvideSaveLastSeenUseCaseFactory(module, lastSeenRecommendationsRepositoryProvider, customerHistoryRepositoryProvider);
  }

  /**
   * Static so component code can build the use case without a factory instance. If the module
   * returns null, checkNotNullFromProvides throws a NullPointerException here rather than letting
   * null spread into the injected graph.
   */
  public static SaveLastSeenUseCase provideSaveLastSeenUseCase(ProductDetailDomainModule instance, LastSeenRecommendationsRepository lastSeenRecommendationsRepository, CustomerHistoryRepository customerHistoryRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveLastSeenUseCase(lastSeenRecommendationsRepository, customerHistoryRepository));
  }
}
