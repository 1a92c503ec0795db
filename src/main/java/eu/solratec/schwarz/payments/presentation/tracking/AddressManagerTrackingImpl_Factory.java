/*
 * Creates AddressManagerTrackingImpl for the component: get() pulls the track-event use case from
 * its provider and hands it to newInstance, which calls the constructor.
 */
package eu.solratec.schwarz.payments.presentation.tracking;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;

import javax.inject.Provider;

/**
 * Builds AddressManagerTrackingImpl from the track-event use case; a new instance is made on every get().
 */
public final class AddressManagerTrackingImpl_Factory implements Factory<AddressManagerTrackingImpl> {
  private final Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider;

  public AddressManagerTrackingImpl_Factory(Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider) {
    this.trackEventProvider = trackEventProvider;
  }

  @Override
  public AddressManagerTrackingImpl get() {
    // The provider is read on each call, so the use case instance may differ between trackers
    // depending on its binding.
    return newInstance(trackEventProvider.get());
  }

  /**
   * This only stores the provider; no use case is fetched until get().
   */
  public static AddressManagerTrackingImpl_Factory create(Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider) {
    return new AddressManagerTrackingImpl_Factory(trackEventProvider);
  }

  /**
   * Direct construction that bypasses the provider.
   */
  public static AddressManagerTrackingImpl newInstance(InternalSchwarzPayTrackEventUseCase trackEvent) {
    return new AddressManagerTrackingImpl(trackEvent);
  }
}
