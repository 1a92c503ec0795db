/*
 * Creates LeafletAnalyticsManager objects for Dagger from providers of an AnalyticsEventController
 * and an OptimizelyTracking instance. get() resolves both providers on each call, event controller
 * first, and passes them to newInstance, which calls the constructor with the same argument order.
 * Both create overloads end in the single constructor, and the javax.inject variant wraps its
 * arguments with Providers.asDaggerProvider.
 */
package com.zalrelio.zalrelio.tip.leafletv2.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.OptimizelyTracking;
import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class LeafletAnalyticsManager_Factory implements Factory<LeafletAnalyticsManager> {
  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  /**
   * The two providers have distinct types, so the compiler rejects a swapped argument order in the
   * constructor and the create methods.
   */
  private final Provider<OptimizelyTracking> optimizelyTrackingProvider;

  public LeafletAnalyticsManager_Factory(
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<OptimizelyTracking> optimizelyTrackingProvider) {
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.optimizelyTrackingProvider = optimizelyTrackingProvider;
  }

  @Override
  public LeafletAnalyticsManager get() {
    return newInstance(analyticsEventControllerProvider.get(), optimizelyTrackingProvider.get());
  }

  public static LeafletAnalyticsManager_Factory create(
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider,
      javax.inject.Provider<OptimizelyTracking> optimizelyTrackingProvider) {
    return new LeafletAnalyticsManager_Factory(Providers.<AnalyticsEventController>asDaggerProvider(analyticsEventControllerProvider), Providers.<OptimizelyTracking>asDaggerProvider(optimizelyTrackingProvider));
  }

  public static LeafletAnalyticsManager_Factory create(
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<OptimizelyTracking> optimizelyTrackingProvider) {
    return new LeafletAnalyticsManager_Factory(analyticsEventControllerProvider, optimizelyTrackingProvider);
  }

  /**
   * Builds the manager directly from dependencies that are already resolved, without providers;
   * get() delegates here.
   */
  public static LeafletAnalyticsManager newInstance(
      AnalyticsEventController analyticsEventController,
      OptimizelyTracking optimizelyTracking) {
    return new LeafletAnalyticsManager(analyticsEventController, optimizelyTracking);
  }
}
