/*
 * Dagger factory that builds a GetPersonalisationConsentStatusUseCase through CouponsDomainModule
 * from a coupons repository, a GetHomeStoreCountryCodeUseCase, a GetSessionStatusUseCase and a
 * PersonalisationConsentRepository. The factory keeps the four dependencies as providers and
 * resolves them only when get runs, then passes the results straight to the module's provide
 * method, so each get can yield a new use case unless the providers or module return shared
 * objects. Callers may build it from javax.inject providers or Dagger providers through the two
 * create overloads. The static provide method does the module call and a null check, and get is a
 * thin wrapper around it.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.crm.business.coupons.CouponsRepository;
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.GetPersonalisationConsentStatusUseCase;
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.PersonalisationConsentRepository;
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponsDomainModule_ProvideGetPersonalisationConsentStateUseCaseFactory implements Factory<GetPersonalisationConsentStatusUseCase> {
  /**
   * Every get calls this module instance; the factory never replaces it.
   */
  private final CouponsDomainModule module;

  /**
   * The four provider fields are set once in the constructor and only read in get.
   */
  private final Provider<CouponsRepository> couponsRepositoryProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> sessionStatusUseCaseProvider;

  private final Provider<PersonalisationConsentRepository> personalisationConsentRepositoryProvider;

  public CouponsDomainModule_ProvideGetPersonalisationConsentStateUseCaseFactory(
      CouponsDomainModule module, Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<GetSessionStatusUseCase> sessionStatusUseCaseProvider,
      Provider<PersonalisationConsentRepository> personalisationConsentRepositoryProvider) {
    this.module = module;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.sessionStatusUseCaseProvider = sessionStatusUseCaseProvider;
    this.personalisationConsentRepositoryProvider = personalisationConsentRepositoryProvider;
  }

  @Override
  public GetPersonalisationConsentStatusUseCase get() {
    // The providers are asked left to right in parameter order, coupons repository first and
    // consent repository last, so any error from an earlier one stops the rest from being asked
    // and the module is never called.
    return provideGetPersonalisationConsentStateUseCase(module, couponsRepositoryProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get(), sessionStatusUseCaseProvider.get(), personalisationConsentRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers; Providers.asDaggerProvider turns each into the Dagger
   * Provider type the constructor stores, so both overloads give the same kind of factory.
   */
  public static CouponsDomainModule_ProvideGetPersonalisationConsentStateUseCaseFactory create(
      CouponsDomainModule module, javax.inject.Provider<CouponsRepository> couponsRepositoryProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<GetSessionStatusUseCase> sessionStatusUseCaseProvider,
      javax.inject.Provider<PersonalisationConsentRepository> personalisationConsentRepositoryProvider) {
    return new CouponsDomainModule_ProvideGetPersonalisationConsentStateUseCaseFactory(module, Providers.asDaggerProvider(couponsRepositoryProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(sessionStatusUseCaseProvider), Providers.asDaggerProvider(personalisationConsentRepositoryProvider));
  }

  /**
   * Overload for providers that already have the Dagger type; they go to the constructor without
   * wrapping.
   */
  public static CouponsDomainModule_ProvideGetPersonalisationConsentStateUseCaseFactory create(
      CouponsDomainModule module, Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<GetSessionStatusUseCase> sessionStatusUseCaseProvider,
      Provider<PersonalisationConsentRepository> personalisationConsentRepositoryProvider) {
    return new CouponsDomainModule_ProvideGetPersonalisationConsentStateUseCaseFactory(module, couponsRepositoryProvider, getHomeStoreCountryCodeUseCaseProvider, sessionStatusUseCaseProvider, personalisationConsentRepositoryProvider);
  }

  public static GetPersonalisationConsentStatusUseCase provideGetPersonalisationConsentStateUseCase(
      CouponsDomainModule instance, CouponsRepository couponsRepository,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase,
      GetSessionStatusUseCase sessionStatusUseCase,
      PersonalisationConsentRepository personalisationConsentRepository) {
    // A null from the module becomes a NullPointerException here rather than reaching the caller,
    // so callers of get can rely on a non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPersonalisationConsentStateUseCase(couponsRepository, getHomeStoreCountryCodeUseCase, sessionStatusUseCase, personalisationConsentRepository));
  }
}
