/*
 * Supplies EMobilityTrackingProvider objects, each constructed around the CoreFacade returned by a
 * single provider at the moment get() is called.
 */
package com.zalrelio.echarge.provider;

import com.zalrelio.common.facade.CoreFacade;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityTrackingProvider_Factory implements Factory<EMobilityTrackingProvider> {
  private final Provider<CoreFacade> coreFacadeProvider;

  public EMobilityTrackingProvider_Factory(Provider<CoreFacade> coreFacadeProvider) {
    this.coreFacadeProvider = coreFacadeProvider;
  }

  /**
   * Creates a new tracking provider on every call, with nothing cached in the factory.
   */
  @Override
  public EMobilityTrackingProvider get() {
    return newInstance(coreFacadeProvider.get());
  }

  /**
   * Wraps a javax.inject provider so it fits the constructor's Dagger provider parameter.
   */
  public static EMobilityTrackingProvider_Factory create(
      javax.inject.Provider<CoreFacade> coreFacadeProvider) {
    return new EMobilityTrackingProvider_Factory(Providers.asDaggerProvider(coreFacadeProvider));
  }

  public static EMobilityTrackingProvider_Factory create(
      Provider<CoreFacade> coreFacadeProvider) {
    return new EMobilityTrackingProvider_Factory(coreFacadeProvider);
  }

  public static EMobilityTrackingProvider newInstance(
      CoreFacade coreFacade) {
    return new EMobilityTrackingProvider(coreFacade);
  }
}
