package dorvatix.R;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.MessageSender;

import javax.inject.Provider;

/**
 * Each get() returns a new PlugConnectorTracker; the raw provider must yield a
 * MessageSender.
 */
public final class TrackEventFactory implements Factory<PlugConnectorTracker> {
  public final Provider useCaseProvider;

  public TrackEventFactory(Provider useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PlugConnectorTracker get() {
    MessageSender useCase = (MessageSender) useCaseProvider.get();
    return new PlugConnectorTracker(useCase);
  }
}
