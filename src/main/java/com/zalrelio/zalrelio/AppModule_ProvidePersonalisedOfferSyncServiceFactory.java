/*
 * Supplies PersonalisedOfferSyncService values built by AppModule from a Context, a
 * PersonalisedOfferRepository and a PersonalisedOfferSyncCondition. Construction only stores the
 * module and three providers; each get() resolves the providers left to right, passes the results
 * to the static providePersonalisedOfferSyncService and returns what the module gives after a null
 * check. Whether two get() calls share a repository or condition depends on how those providers
 * are bound, not on this class.
 */
package com.zalrelio.zalrelio;

import android.content.Context;
import com.zalrelio.zalrelio.offer.personalisedOffer.repository.PersonalisedOfferRepository;
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncCondition;
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls AppModule.providePersonalisedOfferSyncService on the given module for every get(), so nothing is cached here.
 */
public final class AppModule_ProvidePersonalisedOfferSyncServiceFactory implements Factory<PersonalisedOfferSyncService> {
  /**
   * The module instance is kept because providePersonalisedOfferSyncService is an instance method
   * on it.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PersonalisedOfferRepository> personalisedOfferRepositoryProvider;

  private final Provider<PersonalisedOfferSyncCondition> personalisedOfferSyncConditionProvider;

  public AppModule_ProvidePersonalisedOfferSyncServiceFactory(AppModule module, Provider<Context> contextProvider, Provider<PersonalisedOfferRepository> personalisedOfferRepositoryProvider, Provider<PersonalisedOfferSyncCondition> personalisedOfferSyncConditionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.personalisedOfferRepositoryProvider = personalisedOfferRepositoryProvider;
    this.personalisedOfferSyncConditionProvider = personalisedOfferSyncConditionProvider;
  }

  @Override
  public PersonalisedOfferSyncService get() {
    // If any provider throws, the module method is not called and the exception propagates out of
    // get().
    return providePersonalisedOfferSyncService(module, contextProvider.get(), personalisedOfferRepositoryProvider.get(), personalisedOfferSyncConditionProvider.get());
  }

  public static AppModule_ProvidePersonalisedOfferSyncServiceFactory create(AppModule module, Provider<Context> contextProvider, Provider<PersonalisedOfferRepository> personalisedOfferRepositoryProvider, Provider<PersonalisedOfferSyncCondition> personalisedOfferSyncConditionProvider) {
    return new AppModule_ProvidePersonalisedOfferSyncServiceFactory(module, contextProvider, personalisedOfferRepositoryProvider, personalisedOfferSyncConditionProvider);
  }

  /**
   * Adapter overload: the three javax.inject.Provider arguments are each wrapped with
   * Providers.asDaggerProvider, then passed in the same order to the constructor.
   */
  public static AppModule_ProvidePersonalisedOfferSyncServiceFactory create(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PersonalisedOfferRepository> personalisedOfferRepositoryProvider, javax.inject.Provider<PersonalisedOfferSyncCondition> personalisedOfferSyncConditionProvider) {
    return new AppModule_ProvidePersonalisedOfferSyncServiceFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(personalisedOfferRepositoryProvider), Providers.asDaggerProvider(personalisedOfferSyncConditionProvider));
  }

  public static PersonalisedOfferSyncService providePersonalisedOfferSyncService(AppModule instance, Context context, PersonalisedOfferRepository personalisedOfferRepository, PersonalisedOfferSyncCondition personalisedOfferSyncCondition) {
    // checkNotNullFromProvides turns a null from the module into an exception, so injection sites
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalisedOfferSyncService(context, personalisedOfferRepository, personalisedOfferSyncCondition));
  }
}
