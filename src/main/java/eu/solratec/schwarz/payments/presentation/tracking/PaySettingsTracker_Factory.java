package eu.solratec.schwarz.payments.presentation.tracking;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;

import javax.inject.Provider;

/**
 * Builds PaySettingsTracker from the track-event use case; a new instance is made on every get().
 */
public final class PaySettingsTracker_Factory implements Factory<PaySettingsTracker> {
  private final Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider;

  public PaySettingsTracker_Factory(Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider) {
    this.trackEventProvider = trackEventProvider;
  }

  @Override
  public PaySettingsTracker get() {
    return newInstance(trackEventProvider.get());
  }

  public static PaySettingsTracker_Factory create(Provider<InternalSchwarzPayTrackEventUseCase> trackEventProvider) {
    return new PaySettingsTracker_Factory(trackEventProvider);
  }

  /**
   * Direct construction that bypasses the provider.
   */
  public static PaySettingsTracker newInstance(InternalSchwarzPayTrackEventUseCase trackEvent) {
    return new PaySettingsTracker(trackEvent);
  }
}
