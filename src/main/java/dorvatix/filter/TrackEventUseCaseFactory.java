package dorvatix.filter;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.MessageSender;

import javax.inject.Provider;

/**
 * Each get() creates a new FilterTracker; the raw provider must yield a
 * MessageSender or the cast fails.
 */
public final class TrackEventUseCaseFactory implements Factory<FilterTracker> {
  public final Provider provider;

  public TrackEventUseCaseFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public FilterTracker get() {
    MessageSender useCase = (MessageSender) provider.get();
    return new FilterTracker(useCase);
  }
}
