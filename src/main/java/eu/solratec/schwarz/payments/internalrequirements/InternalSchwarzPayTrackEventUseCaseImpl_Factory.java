/*
 * Produces InternalSchwarzPayTrackEventUseCaseImpl from a SchwarzPayTrackEventUseCase and the
 * session data provider. The constructor and create only keep the two providers. get resolves the
 * track-event use case first, then the session data, and forwards both to newInstance, which calls
 * the constructor. Each get therefore creates a new instance.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase;

import javax.inject.Provider;

public final class InternalSchwarzPayTrackEventUseCaseImpl_Factory implements Factory<InternalSchwarzPayTrackEventUseCaseImpl> {
  private final Provider<SchwarzPayTrackEventUseCase> trackEventUseCaseProvider;

  /**
   * The same SchwarzPaySessionDataProvider type also feeds the address status use case and the
   * address manager presenter, each through its own provider field. Whether they share one object
   * depends on how those providers are bound.
   */
  private final Provider<SchwarzPaySessionDataProvider> sessionDataProvider;

  public InternalSchwarzPayTrackEventUseCaseImpl_Factory(
      Provider<SchwarzPayTrackEventUseCase> trackEventUseCaseProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public InternalSchwarzPayTrackEventUseCaseImpl get() {
    return newInstance(trackEventUseCaseProvider.get(), sessionDataProvider.get());
  }

  public static InternalSchwarzPayTrackEventUseCaseImpl_Factory create(
      Provider<SchwarzPayTrackEventUseCase> trackEventUseCaseProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider) {
    return new InternalSchwarzPayTrackEventUseCaseImpl_Factory(trackEventUseCaseProvider, sessionDataProvider);
  }

  public static InternalSchwarzPayTrackEventUseCaseImpl newInstance(
      SchwarzPayTrackEventUseCase trackEventUseCase,
      SchwarzPaySessionDataProvider sessionDataProvider) {
    return new InternalSchwarzPayTrackEventUseCaseImpl(trackEventUseCase, sessionDataProvider);
  }
}
