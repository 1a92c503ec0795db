/*
 * Supplies an OptimizelyTrackingLogger from two dependencies, an AnalyticsEventController and a
 * GetBuildFlavorUseCase, each held behind its own provider. get() resolves both providers at call
 * time and passes them to OptimizelyModule.provideOptimizelyTrackingLogger. It does this through
 * the static provide method, which rejects a null result. The create overloads differ only in how
 * the providers arrive: as javax.inject.Provider, which needs adapting, or already as Dagger's
 * Provider.
 */
package com.zalrelio.marketplace.analytics.optimizely;

import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.OptimizelyTrackingLogger;
import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class OptimizelyModule_ProvideOptimizelyTrackingLoggerFactory implements Factory<OptimizelyTrackingLogger> {
  private final OptimizelyModule module;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  private final Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider;

  public OptimizelyModule_ProvideOptimizelyTrackingLoggerFactory(OptimizelyModule module,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider) {
    this.module = module;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.getBuildFlavorUseCaseProvider = getBuildFlavorUseCaseProvider;
  }

  @Override
  public OptimizelyTrackingLogger get() {
    // Arguments are evaluated left to right, so the event controller provider is queried before
    // the build flavor provider. A failure in the first stops the second from being asked.
    return provideOptimizelyTrackingLogger(module, analyticsEventControllerProvider.get(), getBuildFlavorUseCaseProvider.get());
  }

  public static OptimizelyModule_ProvideOptimizelyTrackingLoggerFactory create(
      OptimizelyModule module,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider,
      javax.inject.Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider) {
    // Both providers are wrapped independently. The argument order matches the constructor's:
    // controller first, then the build flavor use case.
    return new OptimizelyModule_ProvideOptimizelyTrackingLoggerFactory(module, Providers.asDaggerProvider(analyticsEventControllerProvider), Providers.asDaggerProvider(getBuildFlavorUseCaseProvider));
  }

  public static OptimizelyModule_ProvideOptimizelyTrackingLoggerFactory create(
      OptimizelyModule module,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider) {
    return new OptimizelyModule_ProvideOptimizelyTrackingLoggerFactory(module, analyticsEventControllerProvider, getBuildFlavorUseCaseProvider);
  }

  public static OptimizelyTrackingLogger provideOptimizelyTrackingLogger(OptimizelyModule instance,
      AnalyticsEventController analyticsEventController,
      GetBuildFlavorUseCase getBuildFlavorUseCase) {
    // A null logger from the module method raises NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOptimizelyTrackingLogger(analyticsEventController, getBuildFlavorUseCase));
  }
}
