/*
 * Supplies an EMobilityTrackingProvider that EMobilityModule builds from a CoreFacade. The factory
 * keeps the module and a CoreFacade provider. get resolves the facade and forwards both to
 * provideTracking, which rejects a null module result with NullPointerException.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.facade.CoreFacade;
import com.zalrelio.echarge.provider.EMobilityTrackingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideTrackingFactory implements Factory<EMobilityTrackingProvider> {
  private final EMobilityModule module;

  private final Provider<CoreFacade> coreFacadeProvider;

  public EMobilityModule_ProvideTrackingFactory(EMobilityModule module,
      Provider<CoreFacade> coreFacadeProvider) {
    this.module = module;
    this.coreFacadeProvider = coreFacadeProvider;
  }

  @Override
  public EMobilityTrackingProvider get() {
    // The facade is resolved again on every call, and this class stores no result.
    return provideTracking(module, coreFacadeProvider.get());
  }

  /**
   * Overload for javax.inject providers; the provider is wrapped with Providers.asDaggerProvider
   * before it is stored.
   */
  public static EMobilityModule_ProvideTrackingFactory create(EMobilityModule module,
      javax.inject.Provider<CoreFacade> coreFacadeProvider) {
    return new EMobilityModule_ProvideTrackingFactory(module, Providers.asDaggerProvider(coreFacadeProvider));
  }

  public static EMobilityModule_ProvideTrackingFactory create(EMobilityModule module,
      Provider<CoreFacade> coreFacadeProvider) {
    return new EMobilityModule_ProvideTrackingFactory(module, coreFacadeProvider);
  }

  /**
   * Static entry point that can be used without a factory instance when the facade is already at
   * hand.
   */
  public static EMobilityTrackingProvider provideTracking(EMobilityModule instance,
      CoreFacade coreFacade) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracking(coreFacade));
  }
}
