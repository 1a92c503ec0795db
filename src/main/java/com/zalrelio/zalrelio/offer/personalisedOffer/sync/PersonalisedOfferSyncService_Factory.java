/*
 * Supplies Dagger with PersonalisedOfferSyncService objects built from a Context, the offer
 * repository and the sync condition. Every call to get() asks the three providers for a value in
 * that order and hands them to newInstance, which runs the constructor. The factory keeps no built
 * service itself. The create overloads differ only in provider type: javax.inject providers are
 * wrapped with Providers.asDaggerProvider before being stored.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.sync;

import android.content.Context;

import com.zalrelio.zalrelio.offer.personalisedOffer.repository.PersonalisedOfferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PersonalisedOfferSyncService_Factory implements Factory<PersonalisedOfferSyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<PersonalisedOfferRepository> personalisedOfferRepositoryProvider;

  /**
   * Resolved again on every get(), so each service gets a new condition object unless this
   * provider caches one.
   */
  private final Provider<PersonalisedOfferSyncCondition> personalisedOfferSyncConditionProvider;

  public PersonalisedOfferSyncService_Factory(Provider<Context> contextProvider,
      Provider<PersonalisedOfferRepository> personalisedOfferRepositoryProvider,
      Provider<PersonalisedOfferSyncCondition> personalisedOfferSyncConditionProvider) {
    this.contextProvider = contextProvider;
    this.personalisedOfferRepositoryProvider = personalisedOfferRepositoryProvider;
    this.personalisedOfferSyncConditionProvider = personalisedOfferSyncConditionProvider;
  }

  @Override
  public PersonalisedOfferSyncService get() {
    // Arguments are evaluated left to right, so the Context provider is asked first, and a failure
    // there means the repository and condition providers are never called.
    return newInstance(contextProvider.get(), personalisedOfferRepositoryProvider.get(), personalisedOfferSyncConditionProvider.get());
  }

  /**
   * Wraps each javax.inject provider so that the constructor only ever receives Dagger Provider
   * instances.
   */
  public static PersonalisedOfferSyncService_Factory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PersonalisedOfferRepository> personalisedOfferRepositoryProvider, javax.inject.Provider<PersonalisedOfferSyncCondition> personalisedOfferSyncConditionProvider) {
    return new PersonalisedOfferSyncService_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(personalisedOfferRepositoryProvider), Providers.asDaggerProvider(personalisedOfferSyncConditionProvider));
  }

  public static PersonalisedOfferSyncService_Factory create(Provider<Context> contextProvider, Provider<PersonalisedOfferRepository> personalisedOfferRepositoryProvider, Provider<PersonalisedOfferSyncCondition> personalisedOfferSyncConditionProvider) {
    return new PersonalisedOfferSyncService_Factory(contextProvider, personalisedOfferRepositoryProvider, personalisedOfferSyncConditionProvider);
  }

  /**
   * Lets callers that already hold the three objects build a service without going through any
   * provider.
   */
  public static PersonalisedOfferSyncService newInstance(Context context, PersonalisedOfferRepository personalisedOfferRepository, PersonalisedOfferSyncCondition personalisedOfferSyncCondition) {
    return new PersonalisedOfferSyncService(context, personalisedOfferRepository, personalisedOfferSyncCondition);
  }
}
