/*
 * Supplies Dagger with an EMobilityEligibilityUseCase that EMobilityModule builds from a user-info
 * repository, a client-id helper, an AuthController, a loyalty customer facade, a home-store
 * country code use case and an EMobilityHasInvalidNamesUseCase. The factory holds the module plus
 * six Providers. get() resolves the Providers in the order the module method takes them and routes
 * through the static provideEmobilityEligibilityUseCase. That static method is the single point
 * where the module is called and a null result is rejected. The create overloads construct the
 * same factory from either javax.inject or dagger.internal Providers.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.account.UserInfoRepository;
import com.zalrelio.common.auth.CidaasClientIdHelper;
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase;
import com.zalrelio.echarge.usecase.EMobilityHasInvalidNamesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

public final class EMobilityModule_ProvideEmobilityEligibilityUseCaseFactory implements Factory<EMobilityEligibilityUseCase> {
  /**
   * One module instance is reused for every use case this factory returns, since the field is
   * final and set once.
   */
  private final EMobilityModule module;

  /**
   * First of six Providers; all of them stay unresolved until get() asks for them.
   */
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<CidaasClientIdHelper> cidaasClientIdHelperProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<LoyaltyCustomerManagerFacade> loyaltyCustomerManagerFacadeProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  /**
   * Despite its field name, this Provider yields an EMobilityHasInvalidNamesUseCase. It is passed
   * as the last argument, which the static method names hasInvalidNamesUseCase.
   */
  private final Provider<EMobilityHasInvalidNamesUseCase> checkCharactersUseCaseProvider;

  public EMobilityModule_ProvideEmobilityEligibilityUseCaseFactory(EMobilityModule module,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CidaasClientIdHelper> cidaasClientIdHelperProvider,
      Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManagerFacade> loyaltyCustomerManagerFacadeProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<EMobilityHasInvalidNamesUseCase> checkCharactersUseCaseProvider) {
    // Stores the module and Providers without calling any of them, so construction cannot fail on
    // an unresolvable dependency.
    this.module = module;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.cidaasClientIdHelperProvider = cidaasClientIdHelperProvider;
    this.authControllerProvider = authControllerProvider;
    this.loyaltyCustomerManagerFacadeProvider = loyaltyCustomerManagerFacadeProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.checkCharactersUseCaseProvider = checkCharactersUseCaseProvider;
  }

  @Override
  public EMobilityEligibilityUseCase get() {
    // Each call fetches all six dependencies again, starting with the user-info repository and
    // ending with the invalid-names use case, and asks the module for a new result. Whether those
    // dependencies are shared between calls is decided by the scoping of their Providers. An
    // exception from an earlier Provider skips the later ones.
    return provideEmobilityEligibilityUseCase(module, userInfoRepositoryProvider.get(), cidaasClientIdHelperProvider.get(), authControllerProvider.get(), loyaltyCustomerManagerFacadeProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get(), checkCharactersUseCaseProvider.get());
  }

  public static EMobilityModule_ProvideEmobilityEligibilityUseCaseFactory create(
      EMobilityModule module,
      javax.inject.Provider<UserInfoRepository> userInfoRepositoryProvider,
      javax.inject.Provider<CidaasClientIdHelper> cidaasClientIdHelperProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<LoyaltyCustomerManagerFacade> loyaltyCustomerManagerFacadeProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<EMobilityHasInvalidNamesUseCase> checkCharactersUseCaseProvider) {
    // Converts each javax.inject.Provider with Providers.asDaggerProvider because the constructor
    // accepts only dagger.internal.Provider. The module is passed unchanged.
    return new EMobilityModule_ProvideEmobilityEligibilityUseCaseFactory(module, Providers.asDaggerProvider(userInfoRepositoryProvider), Providers.asDaggerProvider(cidaasClientIdHelperProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerFacadeProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(checkCharactersUseCaseProvider));
  }

  public static EMobilityModule_ProvideEmobilityEligibilityUseCaseFactory create(
      EMobilityModule module, Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CidaasClientIdHelper> cidaasClientIdHelperProvider,
      Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManagerFacade> loyaltyCustomerManagerFacadeProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<EMobilityHasInvalidNamesUseCase> checkCharactersUseCaseProvider) {
    // Uses the given dagger.internal.Provider values as they are, with no extra wrapping.
    return new EMobilityModule_ProvideEmobilityEligibilityUseCaseFactory(module, userInfoRepositoryProvider, cidaasClientIdHelperProvider, authControllerProvider, loyaltyCustomerManagerFacadeProvider, getHomeStoreCountryCodeUseCaseProvider, checkCharactersUseCaseProvider);
  }

  public static EMobilityEligibilityUseCase provideEmobilityEligibilityUseCase(
      EMobilityModule module, UserInfoRepository userInfoRepository,
      CidaasClientIdHelper cidaasClientIdHelper, AuthController authController,
      LoyaltyCustomerManagerFacade loyaltyCustomerManagerFacade,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase,
      EMobilityHasInvalidNamesUseCase hasInvalidNamesUseCase) {
    // The order of arguments here must match the module method's parameter list.
    // checkNotNullFromProvides turns a null return into a NullPointerException, so a null use case
    // never leaves this method.
    return Preconditions.checkNotNullFromProvides(module.provideEmobilityEligibilityUseCase(userInfoRepository, cidaasClientIdHelper, authController, loyaltyCustomerManagerFacade, getHomeStoreCountryCodeUseCase, hasInvalidNamesUseCase));
  }
}
