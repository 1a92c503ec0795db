/*
 * Builds UmbrellaAnalyticsManager objects for Dagger's Factory contract by pulling an
 * AepAnalyticsTracker from the stored provider and passing it to the manager's constructor. The
 * two create overloads accept either a javax.inject provider, which is wrapped with
 * Providers.asDaggerProvider, or a Dagger provider, which is used as is.
 */
package com.zalrelio.umbrella.onboarding.util;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AepAnalyticsTracker;

public final class UmbrellaAnalyticsManager_Factory implements Factory<UmbrellaAnalyticsManager> {
  private final Provider<AepAnalyticsTracker> analyticsEventControllerProvider;

  public UmbrellaAnalyticsManager_Factory(
      Provider<AepAnalyticsTracker> analyticsEventControllerProvider) {
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
  }

  @Override
  public UmbrellaAnalyticsManager get() {
    // The provider is queried on every call and a new manager is constructed each time, so nothing
    // is cached here.
    return newInstance(analyticsEventControllerProvider.get());
  }

  public static UmbrellaAnalyticsManager_Factory create(
      javax.inject.Provider<AepAnalyticsTracker> analyticsEventControllerProvider) {
    return new UmbrellaAnalyticsManager_Factory(Providers.asDaggerProvider(analyticsEventControllerProvider));
  }

  public static UmbrellaAnalyticsManager_Factory create(
      Provider<AepAnalyticsTracker> analyticsEventControllerProvider) {
    return new UmbrellaAnalyticsManager_Factory(analyticsEventControllerProvider);
  }

  public static UmbrellaAnalyticsManager newInstance(
      AepAnalyticsTracker analyticsEventController) {
    return new UmbrellaAnalyticsManager(analyticsEventController);
  }
}
