/*
 * Supplies an AnalyticsWebInterface built on an Analytics instance, which get() takes from its
 * provider and passes to AnalyticsModule.provideAnalyticsWebInterface. The static provide method
 * makes the module call and rejects a null result, and get() goes through it.
 */
package com.zalrelio.marketplace.analytics.domain;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnalyticsModule_ProvideAnalyticsWebInterfaceFactory implements Factory<AnalyticsWebInterface> {
  private final AnalyticsModule module;

  private final Provider<Analytics> analyticsProvider;

  public AnalyticsModule_ProvideAnalyticsWebInterfaceFactory(AnalyticsModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsWebInterface get() {
    // The Analytics dependency is resolved at each get(), and this class keeps no instance of its
    // own.
    return provideAnalyticsWebInterface(module, analyticsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsWebInterfaceFactory create(AnalyticsModule module,
      javax.inject.Provider<Analytics> analyticsProvider) {
    return new AnalyticsModule_ProvideAnalyticsWebInterfaceFactory(module, Providers.asDaggerProvider(analyticsProvider));
  }

  public static AnalyticsModule_ProvideAnalyticsWebInterfaceFactory create(AnalyticsModule module,
      Provider<Analytics> analyticsProvider) {
    return new AnalyticsModule_ProvideAnalyticsWebInterfaceFactory(module, analyticsProvider);
  }

  public static AnalyticsWebInterface provideAnalyticsWebInterface(AnalyticsModule instance,
      Analytics analytics) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // injected value.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsWebInterface(analytics));
  }
}
