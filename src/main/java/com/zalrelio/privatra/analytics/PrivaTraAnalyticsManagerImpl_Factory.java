/*
 * Builds the analytics manager implementation by pulling an AnalyticsEventController from the
 * stored provider on each get() and passing it to the constructor through newInstance. Nothing is
 * cached here, so every get() call returns a new manager.
 */
package com.zalrelio.privatra.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivaTraAnalyticsManagerImpl_Factory implements Factory<PrivaTraAnalyticsManagerImpl> {
  // Held as a provider rather than a value, so the controller is only resolved when get() runs,
  // and again on every call.
  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  public PrivaTraAnalyticsManagerImpl_Factory(
      Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
  }

  @Override
  public PrivaTraAnalyticsManagerImpl get() {
    return newInstance(analyticsEventControllerProvider.get());
  }

  public static PrivaTraAnalyticsManagerImpl_Factory create(
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    // Wraps the javax.inject provider in Dagger's Provider type. A dagger.internal.Provider
    // argument binds to the overload below, since it is the more specific type.
    return new PrivaTraAnalyticsManagerImpl_Factory(Providers.asDaggerProvider(analyticsEventControllerProvider));
  }

  public static PrivaTraAnalyticsManagerImpl_Factory create(
      Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    return new PrivaTraAnalyticsManagerImpl_Factory(analyticsEventControllerProvider);
  }

  public static PrivaTraAnalyticsManagerImpl newInstance(
      AnalyticsEventController analyticsEventController) {
    return new PrivaTraAnalyticsManagerImpl(analyticsEventController);
  }
}
