/*
 * Supplies Dagger with PersonalisedOfferSyncCondition objects. The factory keeps one provider for
 * each constructor argument, and on every get() it asks both for a value and passes them to
 * newInstance, which calls the constructor. The two static create overloads build the factory from
 * javax.inject or Dagger providers, wrapping the former with Providers.asDaggerProvider.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.sync;

import com.zalrelio.common.remoteconfig.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

public final class PersonalisedOfferSyncCondition_Factory implements Factory<PersonalisedOfferSyncCondition> {
  /**
   * Asked for a value on every get(), so whether the same AuthController comes back depends only
   * on how this provider is scoped.
   */
  private final Provider<AuthController> authControllerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public PersonalisedOfferSyncCondition_Factory(Provider<AuthController> authControllerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.authControllerProvider = authControllerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public PersonalisedOfferSyncCondition get() {
    // Java evaluates arguments left to right, so the auth controller is fetched before remote
    // config, and an exception from the first stops the second.
    return newInstance(authControllerProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static PersonalisedOfferSyncCondition_Factory create(javax.inject.Provider<AuthController> authControllerProvider, javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new PersonalisedOfferSyncCondition_Factory(Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  public static PersonalisedOfferSyncCondition_Factory create(Provider<AuthController> authControllerProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new PersonalisedOfferSyncCondition_Factory(authControllerProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Calls the constructor with objects the caller already has, skipping the providers entirely.
   */
  public static PersonalisedOfferSyncCondition newInstance(AuthController authController, RemoteConfigRepository remoteConfigRepository) {
    return new PersonalisedOfferSyncCondition(authController, remoteConfigRepository);
  }
}
