package dorvatix.filter;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase;

import javax.inject.Provider;

/**
 * Each get() creates a new FilterTracker; the raw provider must yield a
 * SchwarzEmobTrackEventUseCase or the cast fails.
 */
public final class TrackEventUseCaseFactory implements Factory<FilterTracker> {
  public final Provider provider;

  public TrackEventUseCaseFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public FilterTracker get() {
    SchwarzEmobTrackEventUseCase useCase = (SchwarzEmobTrackEventUseCase) provider.get();
    return new FilterTracker(useCase);
  }
}
