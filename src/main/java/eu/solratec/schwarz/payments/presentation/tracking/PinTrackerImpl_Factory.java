package eu.solratec.schwarz.payments.presentation.tracking;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;

import javax.inject.Provider;

/**
 * Builds PinTrackerImpl from the track-event use case; a new instance is made on every get().
 */
public final class PinTrackerImpl_Factory implements Factory<PinTrackerImpl> {
  private final Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider;

  public PinTrackerImpl_Factory(Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider) {
    this.trackEventProvider = trackEventProvider;
  }

  @Override
  public PinTrackerImpl get() {
    return newInstance(trackEventProvider.get());
  }

  public static PinTrackerImpl_Factory create(Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider) {
    return new PinTrackerImpl_Factory(trackEventProvider);
  }

  /**
   * Direct construction that bypasses the provider.
   */
  public static PinTrackerImpl newInstance(InternalSchwarzPayTrackEventUseCase trackEvent) {
    return new PinTrackerImpl(trackEvent);
  }
}
