/*
 * Produces EventBannerViewModel objects for Dagger. get() takes a GetSplashNextScreenIntentUseCase
 * from the stored provider and passes it to the static newInstance, which calls the view model
 * constructor. A new view model comes out of each get() call.
 */
package com.zalrelio.zalrelio.splash;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EventBannerViewModel_Factory implements Factory<EventBannerViewModel> {
  private final Provider<GetSplashNextScreenIntentUseCase> getSplashNextScreenIntentUseCaseProvider;

  public EventBannerViewModel_Factory(
      Provider<GetSplashNextScreenIntentUseCase> getSplashNextScreenIntentUseCaseProvider) {
    this.getSplashNextScreenIntentUseCaseProvider = getSplashNextScreenIntentUseCaseProvider;
  }

  @Override
  public EventBannerViewModel get() {
    return newInstance(getSplashNextScreenIntentUseCaseProvider.get());
  }

  public static EventBannerViewModel_Factory create(
      Provider<GetSplashNextScreenIntentUseCase> getSplashNextScreenIntentUseCaseProvider) {
    return new EventBannerViewModel_Factory(getSplashNextScreenIntentUseCaseProvider);
  }

  /**
   * Wraps a javax.inject provider so both create overloads share the one constructor.
   */
  public static EventBannerViewModel_Factory create(
      javax.inject.Provider<GetSplashNextScreenIntentUseCase> getSplashNextScreenIntentUseCaseProvider) {
    return new EventBannerViewModel_Factory(Providers.asDaggerProvider(getSplashNextScreenIntentUseCaseProvider));
  }

  /**
   * Lets a caller that already holds the use case build the view model without going through a
   * provider.
   */
  public static EventBannerViewModel newInstance(
      GetSplashNextScreenIntentUseCase getSplashNextScreenIntentUseCase) {
    return new EventBannerViewModel(getSplashNextScreenIntentUseCase);
  }
}
