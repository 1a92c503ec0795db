/*
 * Builds a new FilterViewModel on each get() from a CoroutineScope, a ChargeLogRepository, a
 * literals provider and a FilterTracker, casting each raw provider's value.
 */
package dorvatix.filter;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dorvatix.consent.ChargeLogRepository;

public final class ChargeViewModelFactory implements Factory<FilterViewModel> {
  public final Provider scopeProvider;

  public final Provider chargeLogRepositoryProvider;

  public final Provider literalsProvider;

  public final Provider filterTrackerProvider;

  /**
   * The scope provider is declared as a Factory; a Dagger Factory is a Provider, so it fits the
   * raw Provider field.
   */
  public ChargeViewModelFactory(Factory scopeProvider,
      Provider chargeLogRepositoryProvider,
      Provider literalsProvider,
      TrackEventUseCaseFactory filterTrackerProvider) {
    this.scopeProvider = scopeProvider;
    this.chargeLogRepositoryProvider = chargeLogRepositoryProvider;
    this.literalsProvider = literalsProvider;
    // filterTrackerProvider is a TrackEventUseCaseFactory, so every FilterViewModel gets its own
    // new FilterTracker.
    this.filterTrackerProvider = filterTrackerProvider;
  }

  @Override
  public FilterViewModel get() {
    CoroutineScope scope = (CoroutineScope) scopeProvider.get();
    ChargeLogRepository chargeLogRepository = (ChargeLogRepository) chargeLogRepositoryProvider.get();
    SchwarzEmobLiteralsProvider literals = (SchwarzEmobLiteralsProvider) literalsProvider.get();
    FilterTracker filterTracker = (FilterTracker) filterTrackerProvider.get();
    return new FilterViewModel(scope, chargeLogRepository, literals, filterTracker);
  }
}
