/*
 * Produces SplashViewModel objects for Dagger. get() takes a GetSplashNextScreenIntentUseCase, a
 * FirebasePerformanceManager and a CoroutineDispatcher from their providers, in that order, and
 * passes them to the static newInstance, which calls the view model constructor. A new view model
 * comes from each get(), and the create overloads accept Dagger or javax.inject providers.
 */
package com.zalrelio.zalrelio.splash;

import com.zalrelio.common.performance.FirebasePerformanceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<GetSplashNextScreenIntentUseCase> getSplashNextScreenIntentUseCaseProvider;

  private final Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider;

  /**
   * Supplies the CoroutineDispatcher passed as the view model's third constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SplashViewModel_Factory(
      Provider<GetSplashNextScreenIntentUseCase> getSplashNextScreenIntentUseCaseProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getSplashNextScreenIntentUseCaseProvider = getSplashNextScreenIntentUseCaseProvider;
    this.firebasePerformanceManagerProvider = firebasePerformanceManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are read in the same order as the constructor's parameters, and all three are
    // read again on each get().
    return newInstance(getSplashNextScreenIntentUseCaseProvider.get(), firebasePerformanceManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<GetSplashNextScreenIntentUseCase> getSplashNextScreenIntentUseCaseProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SplashViewModel_Factory(getSplashNextScreenIntentUseCaseProvider, firebasePerformanceManagerProvider, ioDispatcherProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider so the constructor only
   * sees Dagger providers.
   */
  public static SplashViewModel_Factory create(
      javax.inject.Provider<GetSplashNextScreenIntentUseCase> getSplashNextScreenIntentUseCaseProvider,
      javax.inject.Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SplashViewModel_Factory(Providers.asDaggerProvider(getSplashNextScreenIntentUseCaseProvider), Providers.asDaggerProvider(firebasePerformanceManagerProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Lets a caller that already holds all three dependencies build the view model directly, and
   * get() goes through this method as well.
   */
  public static SplashViewModel newInstance(
      GetSplashNextScreenIntentUseCase getSplashNextScreenIntentUseCase,
      FirebasePerformanceManager firebasePerformanceManager, CoroutineDispatcher ioDispatcher) {
    return new SplashViewModel(getSplashNextScreenIntentUseCase, firebasePerformanceManager, ioDispatcher);
  }
}
