/*
 * Dagger factory creating a NullSafeTrackEventUseCase around the MessageSender its provider
 * returns, with a new use case built on every get call.
 */
package dorvatix.tracking;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.MessageSender;

import javax.inject.Provider;

public final class TrackEventUseCaseFactory implements Factory<NullSafeTrackEventUseCase> {
  public final Provider<MessageSender> provider;

  public TrackEventUseCaseFactory(Factory<MessageSender> provider) {
    this.provider = provider;
  }

  @Override
  public NullSafeTrackEventUseCase get() {
    return new NullSafeTrackEventUseCase(provider.get());
  }
}
