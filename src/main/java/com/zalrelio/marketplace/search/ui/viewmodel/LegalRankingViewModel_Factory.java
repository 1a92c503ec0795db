/*
 * Creates LegalRankingViewModel instances from a GetLocalisedResourcesUseCase provider. get()
 * resolves the provider and delegates to newInstance, which calls the constructor directly. The
 * static method can also be used where the use case is already at hand.
 */
package com.zalrelio.marketplace.search.ui.viewmodel;

import com.zalrelio.marketplace.common.locale.GetLocalisedResourcesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalRankingViewModel_Factory implements Factory<LegalRankingViewModel> {
  private final Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider;

  public LegalRankingViewModel_Factory(
      Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider) {
    this.getLocalisedResourcesUseCaseProvider = getLocalisedResourcesUseCaseProvider;
  }

  @Override
  public LegalRankingViewModel get() {
    // A new view model is built on every call, and no instance is kept.
    return newInstance(getLocalisedResourcesUseCaseProvider.get());
  }

  public static LegalRankingViewModel_Factory create(
      Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider) {
    return new LegalRankingViewModel_Factory(getLocalisedResourcesUseCaseProvider);
  }

  public static LegalRankingViewModel newInstance(
      GetLocalisedResourcesUseCase getLocalisedResourcesUseCase) {
    return new LegalRankingViewModel(getLocalisedResourcesUseCase);
  }
}
