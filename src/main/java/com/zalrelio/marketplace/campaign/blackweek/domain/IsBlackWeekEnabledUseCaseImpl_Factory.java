/*
 * Creates IsBlackWeekEnabledUseCaseImpl by constructing it with a BlackWeekRepository resolved
 * from a single provider. get() looks up the repository when it runs and forwards it to
 * newInstance, which calls the constructor with no null check.
 */
package com.zalrelio.marketplace.campaign.blackweek.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IsBlackWeekEnabledUseCaseImpl_Factory implements Factory<IsBlackWeekEnabledUseCaseImpl> {
  private final Provider<BlackWeekRepository> blackWeekRepositoryProvider;

  public IsBlackWeekEnabledUseCaseImpl_Factory(
      Provider<BlackWeekRepository> blackWeekRepositoryProvider) {
    this.blackWeekRepositoryProvider = blackWeekRepositoryProvider;
  }

  @Override
  public IsBlackWeekEnabledUseCaseImpl get() {
    // Resolves the repository on each call, so a new use case instance is returned every time.
    return newInstance(blackWeekRepositoryProvider.get());
  }

  public static IsBlackWeekEnabledUseCaseImpl_Factory create(
      javax.inject.Provider<BlackWeekRepository> blackWeekRepositoryProvider) {
    // Converts a javax.inject provider into a dagger.internal.Provider so the field type stays the
    // same in both overloads.
    return new IsBlackWeekEnabledUseCaseImpl_Factory(Providers.asDaggerProvider(blackWeekRepositoryProvider));
  }

  public static IsBlackWeekEnabledUseCaseImpl_Factory create(
      Provider<BlackWeekRepository> blackWeekRepositoryProvider) {
    return new IsBlackWeekEnabledUseCaseImpl_Factory(blackWeekRepositoryProvider);
  }

  public static IsBlackWeekEnabledUseCaseImpl newInstance(BlackWeekRepository blackWeekRepository) {
    return new IsBlackWeekEnabledUseCaseImpl(blackWeekRepository);
  }
}
