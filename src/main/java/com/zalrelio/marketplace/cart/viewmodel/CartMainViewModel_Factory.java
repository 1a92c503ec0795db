/*
 * Builds CartMainViewModel instances for Dagger. The factory holds one provider per constructor
 * argument, and each get() pulls a value from both providers and passes them to newInstance. The
 * static create and newInstance let callers build either the factory or the view model directly
 * without going through get().
 */
package com.zalrelio.marketplace.cart.viewmodel;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.search.usecase.GetSearchHintUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartMainViewModel_Factory implements Factory<CartMainViewModel> {
  private final Provider<GetSearchHintUseCase> getSearchHintUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public CartMainViewModel_Factory(Provider<GetSearchHintUseCase> getSearchHintUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.getSearchHintUseCaseProvider = getSearchHintUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CartMainViewModel get() {
    // Both providers are asked again on each call, and newInstance always constructs a new view
    // model. Whether the use case and analytics objects are shared therefore depends only on how
    // their providers are bound.
    return newInstance(getSearchHintUseCaseProvider.get(), analyticsProvider.get());
  }

  public static CartMainViewModel_Factory create(
      Provider<GetSearchHintUseCase> getSearchHintUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new CartMainViewModel_Factory(getSearchHintUseCaseProvider, analyticsProvider);
  }

  public static CartMainViewModel newInstance(GetSearchHintUseCase getSearchHintUseCase,
      Analytics analytics) {
    return new CartMainViewModel(getSearchHintUseCase, analytics);
  }
}
