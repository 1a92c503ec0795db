/*
 * Supplies the analytics manager facade through a module method instead of a constructor. get()
 * resolves an AnalyticsEventController, and then the static helper calls the module's provider
 * method with it and rejects a null result. The module instance is fixed at construction and
 * reused by every get() call, so any state it holds is common to all the managers it returns.
 */
package com.zalrelio.privatra.analytics;

import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivaTraAnalyticsModule_ProvidePrivaTraAnalyticsManagerFactory implements Factory<PrivaTraAnalyticsManager> {
  // Receiver for the provider method. It must be non-null, because the static helper calls a
  // method on it directly.
  private final PrivaTraAnalyticsModule module;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  public PrivaTraAnalyticsModule_ProvidePrivaTraAnalyticsManagerFactory(
      PrivaTraAnalyticsModule module,
      Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    this.module = module;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
  }

  @Override
  public PrivaTraAnalyticsManager get() {
    return providePrivaTraAnalyticsManager(module, analyticsEventControllerProvider.get());
  }

  public static PrivaTraAnalyticsModule_ProvidePrivaTraAnalyticsManagerFactory create(
      PrivaTraAnalyticsModule module,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    return new PrivaTraAnalyticsModule_ProvidePrivaTraAnalyticsManagerFactory(module, Providers.asDaggerProvider(analyticsEventControllerProvider));
  }

  // Chosen over the javax.inject overload when a Dagger provider is passed, because it is the more
  // specific type, so no wrapping happens.
  public static PrivaTraAnalyticsModule_ProvidePrivaTraAnalyticsManagerFactory create(
      PrivaTraAnalyticsModule module,
      Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    return new PrivaTraAnalyticsModule_ProvidePrivaTraAnalyticsManagerFactory(module, analyticsEventControllerProvider);
  }

  public static PrivaTraAnalyticsManager providePrivaTraAnalyticsManager(
      PrivaTraAnalyticsModule instance, AnalyticsEventController analyticsEventController) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null manager never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraAnalyticsManager(analyticsEventController));
  }
}
