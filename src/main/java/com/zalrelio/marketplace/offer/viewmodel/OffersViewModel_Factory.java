/*
 * Builds OffersViewModel instances from seven providers, one for each constructor argument. The
 * constructor only stores the providers. get() asks each provider for a value and hands the values
 * to newInstance, which calls the view model constructor. create is a static equivalent of the
 * constructor. newInstance lets a caller that already holds the dependencies build a view model
 * without providers. Nothing is cached, so each get() returns a new view model.
 */
package com.zalrelio.marketplace.offer.viewmodel;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.cart.domain.AddToCartUseCase;
import com.zalrelio.marketplace.offer.domain.GetNewConditionOffersUseCase;
import com.zalrelio.marketplace.offer.domain.GetUsedConditionOffersUseCase;
import com.zalrelio.marketplace.offer.domain.UpdateOffersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsItemMapper> analyticsItemMapperProvider;

  private final Provider<OffersUiMapper> offersUiMapperProvider;

  private final Provider<GetUsedConditionOffersUseCase> getUsedConditionOffersUseCaseProvider;

  private final Provider<GetNewConditionOffersUseCase> getNewConditionOffersUseCaseProvider;

  private final Provider<UpdateOffersUseCase> updateOffersUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  /**
   * The providers are only stored here and none is resolved until get() runs, so building the
   * factory does not touch the dependency graph.
   */
  public OffersViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<OffersUiMapper> offersUiMapperProvider,
      Provider<GetUsedConditionOffersUseCase> getUsedConditionOffersUseCaseProvider,
      Provider<GetNewConditionOffersUseCase> getNewConditionOffersUseCaseProvider,
      Provider<UpdateOffersUseCase> updateOffersUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
    this.offersUiMapperProvider = offersUiMapperProvider;
    this.getUsedConditionOffersUseCaseProvider = getUsedConditionOffersUseCaseProvider;
    this.getNewConditionOffersUseCaseProvider = getNewConditionOffersUseCaseProvider;
    this.updateOffersUseCaseProvider = updateOffersUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
  }

  @Override
  public OffersViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. If one throws, the later ones are never called and no view model is built.
    return newInstance(analyticsProvider.get(), analyticsItemMapperProvider.get(), offersUiMapperProvider.get(), getUsedConditionOffersUseCaseProvider.get(), getNewConditionOffersUseCaseProvider.get(), updateOffersUseCaseProvider.get(), addToCartUseCaseProvider.get());
  }

  /**
   * Takes the same parameters as the constructor and adds no caching, so each call returns a
   * separate factory with its own references to the providers.
   */
  public static OffersViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<OffersUiMapper> offersUiMapperProvider,
      Provider<GetUsedConditionOffersUseCase> getUsedConditionOffersUseCaseProvider,
      Provider<GetNewConditionOffersUseCase> getNewConditionOffersUseCaseProvider,
      Provider<UpdateOffersUseCase> updateOffersUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider) {
    return new OffersViewModel_Factory(analyticsProvider, analyticsItemMapperProvider, offersUiMapperProvider, getUsedConditionOffersUseCaseProvider, getNewConditionOffersUseCaseProvider, updateOffersUseCaseProvider, addToCartUseCaseProvider);
  }

  /**
   * get() uses this method, and callers can also use it directly. It does no null checks of its
   * own, so a null argument reaches the OffersViewModel constructor unchanged.
   */
  public static OffersViewModel newInstance(Analytics analytics,
      AnalyticsItemMapper analyticsItemMapper, OffersUiMapper offersUiMapper,
      GetUsedConditionOffersUseCase getUsedConditionOffersUseCase,
      GetNewConditionOffersUseCase getNewConditionOffersUseCase,
      UpdateOffersUseCase updateOffersUseCase, AddToCartUseCase addToCartUseCase) {
    return new OffersViewModel(analytics, analyticsItemMapper, offersUiMapper, getUsedConditionOffersUseCase, getNewConditionOffersUseCase, updateOffersUseCase, addToCartUseCase);
  }
}
