/*
 * Supplies MSSAnalyticsHelper instances by passing an AnalyticsEventController from its provider
 * to MSSModule.provideMSSAnalyticsHelper. get() fetches the controller on each call and delegates
 * to the static provide method; no instance is cached here.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class MSSModule_ProvideMSSAnalyticsHelperFactory implements Factory<MSSAnalyticsHelper> {
  private final MSSModule module;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  public MSSModule_ProvideMSSAnalyticsHelperFactory(MSSModule module,
      Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    this.module = module;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
  }

  @Override
  public MSSAnalyticsHelper get() {
    // The controller provider is asked again on every call, so whether the same controller is
    // reused depends on that provider.
    return provideMSSAnalyticsHelper(module, analyticsEventControllerProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider. The other create overload
   * takes a Dagger provider unchanged.
   */
  public static MSSModule_ProvideMSSAnalyticsHelperFactory create(MSSModule module,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    return new MSSModule_ProvideMSSAnalyticsHelperFactory(module, Providers.asDaggerProvider(analyticsEventControllerProvider));
  }

  public static MSSModule_ProvideMSSAnalyticsHelperFactory create(MSSModule module,
      Provider<AnalyticsEventController> analyticsEventControllerProvider) {
    return new MSSModule_ProvideMSSAnalyticsHelperFactory(module, analyticsEventControllerProvider);
  }

  public static MSSAnalyticsHelper provideMSSAnalyticsHelper(MSSModule instance,
      AnalyticsEventController analyticsEventController) {
    // The module result passes through Preconditions.checkNotNullFromProvides, so the module method must return a
    // non-null helper.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSAnalyticsHelper(analyticsEventController));
  }
}
