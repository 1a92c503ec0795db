package com.zalrelio.privatra.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AepAnalyticsTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivaTraAnalyticsManagerImpl_Factory implements Factory<PrivaTraAnalyticsManagerImpl> {
  private final Provider<AepAnalyticsTracker> analyticsEventControllerProvider;

  public PrivaTraAnalyticsManagerImpl_Factory(
      Provider<AepAnalyticsTracker> analyticsEventControllerProvider) {
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
  }

  @Override
  public PrivaTraAnalyticsManagerImpl get() {
    return newInstance(analyticsEventControllerProvider.get());
  }

  public static PrivaTraAnalyticsManagerImpl_Factory create(
      javax.inject.Provider<AepAnalyticsTracker> analyticsEventControllerProvider) {
    return new PrivaTraAnalyticsManagerImpl_Factory(Providers.asDaggerProvider(analyticsEventControllerProvider));
  }

  public static PrivaTraAnalyticsManagerImpl_Factory create(
      Provider<AepAnalyticsTracker> analyticsEventControllerProvider) {
    return new PrivaTraAnalyticsManagerImpl_Factory(analyticsEventControllerProvider);
  }

  public static PrivaTraAnalyticsManagerImpl newInstance(
      AepAnalyticsTracker analyticsEventController) {
    return new PrivaTraAnalyticsManagerImpl(analyticsEventController);
  }
}
