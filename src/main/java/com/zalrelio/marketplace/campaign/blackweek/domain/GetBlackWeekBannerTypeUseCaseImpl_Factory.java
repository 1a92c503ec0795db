/*
 * Builds GetBlackWeekBannerTypeUseCaseImpl directly through its constructor, passing a
 * BlackWeekRepository and a GetHomeStoreCountryCodeUseCase taken from providers. Unlike the
 * module-backed factories, it holds no module instance and applies no null check, because a
 * constructor call cannot return null. get() resolves both providers and calls newInstance, which
 * can also build the use case without any providers.
 */
package com.zalrelio.marketplace.campaign.blackweek.domain;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetBlackWeekBannerTypeUseCaseImpl_Factory implements Factory<GetBlackWeekBannerTypeUseCaseImpl> {
  private final Provider<BlackWeekRepository> blackWeekRepositoryProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public GetBlackWeekBannerTypeUseCaseImpl_Factory(
      Provider<BlackWeekRepository> blackWeekRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.blackWeekRepositoryProvider = blackWeekRepositoryProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public GetBlackWeekBannerTypeUseCaseImpl get() {
    // Both dependencies are fetched on each call, so each get() returns a new use case object.
    return newInstance(blackWeekRepositoryProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  public static GetBlackWeekBannerTypeUseCaseImpl_Factory create(
      javax.inject.Provider<BlackWeekRepository> blackWeekRepositoryProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    // Wraps the javax.inject providers in Dagger's provider type before storing them.
    return new GetBlackWeekBannerTypeUseCaseImpl_Factory(Providers.asDaggerProvider(blackWeekRepositoryProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static GetBlackWeekBannerTypeUseCaseImpl_Factory create(
      Provider<BlackWeekRepository> blackWeekRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new GetBlackWeekBannerTypeUseCaseImpl_Factory(blackWeekRepositoryProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  public static GetBlackWeekBannerTypeUseCaseImpl newInstance(
      BlackWeekRepository blackWeekRepository,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // The arguments here must follow the constructor's order: the repository first, then the
    // country-code use case.
    return new GetBlackWeekBannerTypeUseCaseImpl(blackWeekRepository, getHomeStoreCountryCodeUseCase);
  }
}
