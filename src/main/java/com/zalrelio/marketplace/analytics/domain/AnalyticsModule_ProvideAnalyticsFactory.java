/*
 * Supplies the Analytics object by passing an Android Context from its provider to
 * AnalyticsModule.provideAnalytics. get() routes through the static provide method, which makes
 * the module call and rejects a null result.
 */
package com.zalrelio.marketplace.analytics.domain;

import android.content.Context;

import com.zalrelio.marketplace.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    // The Context is resolved at each get() rather than at construction, because the constructor
    // only stores the provider.
    return provideAnalytics(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    // Overload for a provider that is already Dagger's Provider type, so it is passed in without
    // adapting.
    return new AnalyticsModule_ProvideAnalyticsFactory(module, contextProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context));
  }
}
