/*
 * Builds ProfileViewModel instances for a Dagger component from twenty-two dependency providers,
 * one for each constructor argument of the view model. The constructor only stores these
 * providers, and nothing is resolved at that point. Each get() call asks every provider for a
 * value in a fixed order and passes the results to newInstance, which calls the ProfileViewModel
 * constructor, so each call yields a separate view model. The two static create overloads are the
 * ways to obtain a factory: one adapts javax.inject providers through Providers.asDaggerProvider,
 * and the other takes dagger.internal providers as they are. The only state is the set of final
 * provider fields, which is fixed once the factory exists.
 */
package com.zalrelio.zalrelio.profile;

import com.zalrelio.common.contentpartnership.GetDisneyPlusEnabledUseCase;
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.common.profile.ProfileNavigationHelper;
import com.zalrelio.contentpartnership.domain.GetDisneyPlusReachableUseCase;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository;
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository;
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.UpdatePersonalisationConsentsUseCase;
import com.zalrelio.dao.CountryConfigDao;
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase;
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase;
import com.zalrelio.echarge.usecase.EMobilityWalletEnabledUseCase;
import com.zalrelio.zalrelio.mymedia.GetDisneyPlusDirectionUseCase;
import com.zalrelio.marketplace.account.domain.GetAccountUseCase;
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;
import com.zalrelio.marketplace.common.session.domain.LoginUseCase;
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase;
import com.zalrelio.marketplace.consent.usecase.OutDateConsentUseCase;
import com.zalrelio.marketplace.consent.usecase.RevokeConsentUseCase;
import com.zalrelio.storefeatures.wifi.data.WifiRepository;
import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository;
import com.zalrelio.umbrella.loading.usecases.GetUmbrellaEntryDestinationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory<ProfileViewModel>, so any holder of this object can call get() whenever it
 * needs a view model; the class keeps no mutable state, so one instance can serve repeated get()
 * calls without being reset.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Providers are kept instead of resolved dependencies, so the cost and timing of creating each
   * dependency move to get(); this class does not decide whether a provider hands back a shared
   * object or a fresh one, and the view model receives whatever the provider returns at that
   * moment.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider;

  private final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider;

  private final Provider<RevokeConsentUseCase> revokeConsentUseCaseProvider;

  /**
   * The field name speaks of revoking coupon personalisation consent, but the type it carries is
   * UpdatePersonalisationConsentsUseCase; that name and type are paired the same way in the
   * constructor, both create overloads, newInstance and get(), so a rename has to touch all of
   * them together.
   */
  private final Provider<UpdatePersonalisationConsentsUseCase> revokeCouponPersonalisationConsentUseCaseProvider;

  private final Provider<OutDateConsentUseCase> outDateConsentUseCaseProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  private final Provider<GetMarketplaceEnabledUseCase> marketplaceEnabledUseCaseProvider;

  /**
   * This and the next two fields feed separate e-mobility checks into the view model; the factory
   * resolves all three on every get() call regardless of how the view model uses them.
   */
  private final Provider<EMobilityEnabledUseCase> emobilityEnabledUseCaseProvider;

  private final Provider<EMobilityWalletEnabledUseCase> emobilityWalletEnabledUseCaseProvider;

  private final Provider<EMobilityEligibilityUseCase> emobilityEligibilityUseCaseProvider;

  private final Provider<ProfileNavigationHelper> profileNavigationHelperProvider;

  private final Provider<GetUmbrellaEntryDestinationUseCase> getUmbrellaEntryDestinationUseCaseProvider;

  private final Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider;

  private final Provider<DisneyPlusRepository> disneyPlusRepositoryProvider;

  private final Provider<GetDisneyPlusEnabledUseCase> getDisneyPlusEnabledUseCaseProvider;

  private final Provider<GetDisneyPlusDirectionUseCase> disneyPlusDirectionUseCaseProvider;

  private final Provider<GetDisneyPlusReachableUseCase> getDisneyPlusReachableUseCaseProvider;

  /**
   * Like every other field, this one is final, so a factory stays bound to the providers it was
   * built with; changing a dependency means obtaining a new factory through create.
   */
  private final Provider<CountryConfigDao> countryConfigDaoProvider;

  /**
   * Last in every parameter list; a new dependency must be added at the same position in the
   * constructor, both create overloads, newInstance and the argument list in get(), since all of
   * them pass arguments purely by position.
   */
  private final Provider<WifiRepository> wifiRepositoryProvider;

  /**
   * Stores each provider without a null check, so a null argument is accepted here and only fails
   * later, with a NullPointerException, when get() calls get() on that provider.
   */
  public ProfileViewModel_Factory(
      final Provider<ProfileRepository> profileRepositoryProvider,
      final Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      final Provider<RevokeConsentUseCase> revokeConsentUseCaseProvider,
      final Provider<UpdatePersonalisationConsentsUseCase> revokeCouponPersonalisationConsentUseCaseProvider,
      final Provider<OutDateConsentUseCase> outDateConsentUseCaseProvider,
      final Provider<GetAccountUseCase> getAccountUseCaseProvider,
      final Provider<LoginUseCase> loginUseCaseProvider,
      final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      final Provider<GetMarketplaceEnabledUseCase> marketplaceEnabledUseCaseProvider,
      final Provider<EMobilityEnabledUseCase> emobilityEnabledUseCaseProvider,
      final Provider<EMobilityWalletEnabledUseCase> emobilityWalletEnabledUseCaseProvider,
      final Provider<EMobilityEligibilityUseCase> emobilityEligibilityUseCaseProvider,
      final Provider<ProfileNavigationHelper> profileNavigationHelperProvider,
      final Provider<GetUmbrellaEntryDestinationUseCase> getUmbrellaEntryDestinationUseCaseProvider,
      final Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider,
      final Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      final Provider<GetDisneyPlusEnabledUseCase> getDisneyPlusEnabledUseCaseProvider,
      final Provider<GetDisneyPlusDirectionUseCase> disneyPlusDirectionUseCaseProvider,
      final Provider<GetDisneyPlusReachableUseCase> getDisneyPlusReachableUseCaseProvider,
      final Provider<CountryConfigDao> countryConfigDaoProvider,
      final Provider<WifiRepository> wifiRepositoryProvider) {
    // Assignments follow the parameter order one to one; because each field has its own distinct
    // generic Provider type, assigning a provider to the wrong field would fail to compile rather
    // than silently mix up dependencies.
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loyaltyCustomerRepositoryProvider = loyaltyCustomerRepositoryProvider;
    this.getBaseWebUrlUseCaseProvider = getBaseWebUrlUseCaseProvider;
    this.revokeConsentUseCaseProvider = revokeConsentUseCaseProvider;
    this.revokeCouponPersonalisationConsentUseCaseProvider = revokeCouponPersonalisationConsentUseCaseProvider;
    this.outDateConsentUseCaseProvider = outDateConsentUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.marketplaceEnabledUseCaseProvider = marketplaceEnabledUseCaseProvider;
    this.emobilityEnabledUseCaseProvider = emobilityEnabledUseCaseProvider;
    this.emobilityWalletEnabledUseCaseProvider = emobilityWalletEnabledUseCaseProvider;
    this.emobilityEligibilityUseCaseProvider = emobilityEligibilityUseCaseProvider;
    this.profileNavigationHelperProvider = profileNavigationHelperProvider;
    this.getUmbrellaEntryDestinationUseCaseProvider = getUmbrellaEntryDestinationUseCaseProvider;
    this.umbrellaPreferencesRepositoryProvider = umbrellaPreferencesRepositoryProvider;
    this.disneyPlusRepositoryProvider = disneyPlusRepositoryProvider;
    this.getDisneyPlusEnabledUseCaseProvider = getDisneyPlusEnabledUseCaseProvider;
    this.disneyPlusDirectionUseCaseProvider = disneyPlusDirectionUseCaseProvider;
    this.getDisneyPlusReachableUseCaseProvider = getDisneyPlusReachableUseCaseProvider;
    this.countryConfigDaoProvider = countryConfigDaoProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
  }

  /**
   * Resolves every dependency on each call and returns a new ProfileViewModel; nothing is cached
   * between calls, so two calls give two distinct view models even when the providers return the
   * same dependency objects both times.
   */
  @Override
  public ProfileViewModel get() {
    // Java evaluates these arguments left to right, so the profile repository provider is asked
    // first and the wifi repository provider last; if any provider throws, the exception
    // propagates, the providers after it are not called, and no view model is built.
    return newInstance(profileRepositoryProvider.get(), loyaltyCustomerRepositoryProvider.get(), getBaseWebUrlUseCaseProvider.get(), revokeConsentUseCaseProvider.get(), revokeCouponPersonalisationConsentUseCaseProvider.get(), outDateConsentUseCaseProvider.get(), getAccountUseCaseProvider.get(), loginUseCaseProvider.get(), getSessionStatusUseCaseProvider.get(), marketplaceEnabledUseCaseProvider.get(), emobilityEnabledUseCaseProvider.get(), emobilityWalletEnabledUseCaseProvider.get(), emobilityEligibilityUseCaseProvider.get(), profileNavigationHelperProvider.get(), getUmbrellaEntryDestinationUseCaseProvider.get(), umbrellaPreferencesRepositoryProvider.get(), disneyPlusRepositoryProvider.get(), getDisneyPlusEnabledUseCaseProvider.get(), disneyPlusDirectionUseCaseProvider.get(), getDisneyPlusReachableUseCaseProvider.get(), countryConfigDaoProvider.get(), wifiRepositoryProvider.get());
  }

  /**
   * Entry point for callers that hold javax.inject providers: each argument is wrapped with
   * Providers.asDaggerProvider so that it matches the dagger.internal.Provider parameter type the
   * constructor expects.
   */
  public static ProfileViewModel_Factory create(
      final javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      final javax.inject.Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      final javax.inject.Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      final javax.inject.Provider<RevokeConsentUseCase> revokeConsentUseCaseProvider,
      final javax.inject.Provider<UpdatePersonalisationConsentsUseCase> revokeCouponPersonalisationConsentUseCaseProvider,
      final javax.inject.Provider<OutDateConsentUseCase> outDateConsentUseCaseProvider,
      final javax.inject.Provider<GetAccountUseCase> getAccountUseCaseProvider,
      final javax.inject.Provider<LoginUseCase> loginUseCaseProvider,
      final javax.inject.Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      final javax.inject.Provider<GetMarketplaceEnabledUseCase> marketplaceEnabledUseCaseProvider,
      final javax.inject.Provider<EMobilityEnabledUseCase> emobilityEnabledUseCaseProvider,
      final javax.inject.Provider<EMobilityWalletEnabledUseCase> emobilityWalletEnabledUseCaseProvider,
      final javax.inject.Provider<EMobilityEligibilityUseCase> emobilityEligibilityUseCaseProvider,
      final javax.inject.Provider<ProfileNavigationHelper> profileNavigationHelperProvider,
      final javax.inject.Provider<GetUmbrellaEntryDestinationUseCase> getUmbrellaEntryDestinationUseCaseProvider,
      final javax.inject.Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider,
      final javax.inject.Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      final javax.inject.Provider<GetDisneyPlusEnabledUseCase> getDisneyPlusEnabledUseCaseProvider,
      final javax.inject.Provider<GetDisneyPlusDirectionUseCase> disneyPlusDirectionUseCaseProvider,
      final javax.inject.Provider<GetDisneyPlusReachableUseCase> getDisneyPlusReachableUseCaseProvider,
      final javax.inject.Provider<CountryConfigDao> countryConfigDaoProvider,
      final javax.inject.Provider<WifiRepository> wifiRepositoryProvider) {
    // Wrapping happens once, when the factory is created, and not on each get() call; the wrapped
    // providers then stay in the fields for the life of the factory.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(profileRepositoryProvider), Providers.asDaggerProvider(loyaltyCustomerRepositoryProvider), Providers.asDaggerProvider(getBaseWebUrlUseCaseProvider), Providers.asDaggerProvider(revokeConsentUseCaseProvider), Providers.asDaggerProvider(revokeCouponPersonalisationConsentUseCaseProvider), Providers.asDaggerProvider(outDateConsentUseCaseProvider), Providers.asDaggerProvider(getAccountUseCaseProvider), Providers.asDaggerProvider(loginUseCaseProvider), Providers.asDaggerProvider(getSessionStatusUseCaseProvider), Providers.asDaggerProvider(marketplaceEnabledUseCaseProvider), Providers.asDaggerProvider(emobilityEnabledUseCaseProvider), Providers.asDaggerProvider(emobilityWalletEnabledUseCaseProvider), Providers.asDaggerProvider(emobilityEligibilityUseCaseProvider), Providers.asDaggerProvider(profileNavigationHelperProvider), Providers.asDaggerProvider(getUmbrellaEntryDestinationUseCaseProvider), Providers.asDaggerProvider(umbrellaPreferencesRepositoryProvider), Providers.asDaggerProvider(disneyPlusRepositoryProvider), Providers.asDaggerProvider(getDisneyPlusEnabledUseCaseProvider), Providers.asDaggerProvider(disneyPlusDirectionUseCaseProvider), Providers.asDaggerProvider(getDisneyPlusReachableUseCaseProvider), Providers.asDaggerProvider(countryConfigDaoProvider), Providers.asDaggerProvider(wifiRepositoryProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances; these go to the
   * constructor unchanged, with no wrapping step.
   */
  public static ProfileViewModel_Factory create(
      final Provider<ProfileRepository> profileRepositoryProvider,
      final Provider<LoyaltyCustomerRepository> loyaltyCustomerRepositoryProvider,
      final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      final Provider<RevokeConsentUseCase> revokeConsentUseCaseProvider,
      final Provider<UpdatePersonalisationConsentsUseCase> revokeCouponPersonalisationConsentUseCaseProvider,
      final Provider<OutDateConsentUseCase> outDateConsentUseCaseProvider,
      final Provider<GetAccountUseCase> getAccountUseCaseProvider,
      final Provider<LoginUseCase> loginUseCaseProvider,
      final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      final Provider<GetMarketplaceEnabledUseCase> marketplaceEnabledUseCaseProvider,
      final Provider<EMobilityEnabledUseCase> emobilityEnabledUseCaseProvider,
      final Provider<EMobilityWalletEnabledUseCase> emobilityWalletEnabledUseCaseProvider,
      final Provider<EMobilityEligibilityUseCase> emobilityEligibilityUseCaseProvider,
      final Provider<ProfileNavigationHelper> profileNavigationHelperProvider,
      final Provider<GetUmbrellaEntryDestinationUseCase> getUmbrellaEntryDestinationUseCaseProvider,
      final Provider<UmbrellaPreferencesRepository> umbrellaPreferencesRepositoryProvider,
      final Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      final Provider<GetDisneyPlusEnabledUseCase> getDisneyPlusEnabledUseCaseProvider,
      final Provider<GetDisneyPlusDirectionUseCase> disneyPlusDirectionUseCaseProvider,
      final Provider<GetDisneyPlusReachableUseCase> getDisneyPlusReachableUseCaseProvider,
      final Provider<CountryConfigDao> countryConfigDaoProvider,
      final Provider<WifiRepository> wifiRepositoryProvider) {
    // Arguments must follow the constructor's parameter order; since each parameter is a distinct
    // Provider type, swapping any two of them here would be caught at compile time.
    return new ProfileViewModel_Factory(profileRepositoryProvider, loyaltyCustomerRepositoryProvider, getBaseWebUrlUseCaseProvider, revokeConsentUseCaseProvider, revokeCouponPersonalisationConsentUseCaseProvider, outDateConsentUseCaseProvider, getAccountUseCaseProvider, loginUseCaseProvider, getSessionStatusUseCaseProvider, marketplaceEnabledUseCaseProvider, emobilityEnabledUseCaseProvider, emobilityWalletEnabledUseCaseProvider, emobilityEligibilityUseCaseProvider, profileNavigationHelperProvider, getUmbrellaEntryDestinationUseCaseProvider, umbrellaPreferencesRepositoryProvider, disneyPlusRepositoryProvider, getDisneyPlusEnabledUseCaseProvider, disneyPlusDirectionUseCaseProvider, getDisneyPlusReachableUseCaseProvider, countryConfigDaoProvider, wifiRepositoryProvider);
  }

  /**
   * Builds a view model directly from dependencies that are already resolved, with no providers
   * involved; get() delegates here so that the ProfileViewModel constructor call lives in one
   * place, and since the method is public and static, other code can also construct a view model
   * from values it already has.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      LoyaltyCustomerRepository loyaltyCustomerRepository, GetBaseWebUrlUseCase getBaseWebUrlUseCase,
      RevokeConsentUseCase revokeConsentUseCase,
      UpdatePersonalisationConsentsUseCase revokeCouponPersonalisationConsentUseCase,
      OutDateConsentUseCase outDateConsentUseCase, GetAccountUseCase getAccountUseCase,
      LoginUseCase loginUseCase, GetSessionStatusUseCase getSessionStatusUseCase,
      GetMarketplaceEnabledUseCase marketplaceEnabledUseCase,
      EMobilityEnabledUseCase emobilityEnabledUseCase,
      EMobilityWalletEnabledUseCase emobilityWalletEnabledUseCase,
      EMobilityEligibilityUseCase emobilityEligibilityUseCase,
      ProfileNavigationHelper profileNavigationHelper,
      GetUmbrellaEntryDestinationUseCase getUmbrellaEntryDestinationUseCase,
      UmbrellaPreferencesRepository umbrellaPreferencesRepository,
      DisneyPlusRepository disneyPlusRepository, GetDisneyPlusEnabledUseCase getDisneyPlusEnabledUseCase,
      GetDisneyPlusDirectionUseCase disneyPlusDirectionUseCase,
      GetDisneyPlusReachableUseCase getDisneyPlusReachableUseCase,
      CountryConfigDao countryConfigDao, WifiRepository wifiRepository) {
    // Arguments go to the ProfileViewModel constructor in exactly this order; nothing is checked
    // here, so whatever values the caller passes, null included, reach the view model unchanged.
    return new ProfileViewModel(profileRepository, loyaltyCustomerRepository, getBaseWebUrlUseCase, revokeConsentUseCase, revokeCouponPersonalisationConsentUseCase, outDateConsentUseCase, getAccountUseCase, loginUseCase, getSessionStatusUseCase, marketplaceEnabledUseCase, emobilityEnabledUseCase, emobilityWalletEnabledUseCase, emobilityEligibilityUseCase, profileNavigationHelper, getUmbrellaEntryDestinationUseCase, umbrellaPreferencesRepository, disneyPlusRepository, getDisneyPlusEnabledUseCase, disneyPlusDirectionUseCase, getDisneyPlusReachableUseCase, countryConfigDao, wifiRepository);
  }
}
