/*
 * Builds SettingsPushCase objects for Dagger from five providers. get() pulls one value from each
 * provider in field order and passes them to the static newInstance, which constructs a new case
 * every time. The two create overloads differ only in whether javax.inject providers are first
 * wrapped with Providers.asDaggerProvider.
 */
package com.zalrelio.zalrelio.pushnotification.cases;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.facade.privatra.PrivaTraAvailableUseCase;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

public final class SettingsPushCase_Factory implements Factory<SettingsPushCase> {
  /**
   * The five provider fields are set once by the constructor and are read only inside get().
   */
  private final Provider<StoreDataCache> storeDataCacheProvider;

  /**
   * Supplies the AuthController.
   */
  private final Provider<AuthController> authControllerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<PrivaTraAvailableUseCase> privaTraAvailableUseCaseProvider;

  private final Provider<ProfileRootModule> profileRootModuleProvider;

  public SettingsPushCase_Factory(Provider<StoreDataCache> storeDataCacheProvider,
      Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<PrivaTraAvailableUseCase> privaTraAvailableUseCaseProvider,
      Provider<ProfileRootModule> profileRootModuleProvider) {
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.authControllerProvider = authControllerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.privaTraAvailableUseCaseProvider = privaTraAvailableUseCaseProvider;
    this.profileRootModuleProvider = profileRootModuleProvider;
  }

  @Override
  public SettingsPushCase get() {
    // Values are resolved at each call, so scoped bindings yield shared instances and unscoped
    // ones yield fresh instances for every SettingsPushCase.
    return newInstance(
        storeDataCacheProvider.get(),
        authControllerProvider.get(),
        loyaltyCustomerManagerProvider.get(),
        privaTraAvailableUseCaseProvider.get(),
        profileRootModuleProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped so it fits the constructor's dagger.internal.Provider
   * parameters.
   */
  public static SettingsPushCase_Factory create(
      javax.inject.Provider<StoreDataCache> storeDataCacheProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<PrivaTraAvailableUseCase> privaTraAvailableUseCaseProvider,
      javax.inject.Provider<ProfileRootModule> profileRootModuleProvider) {
    return new SettingsPushCase_Factory(
        Providers.asDaggerProvider(storeDataCacheProvider),
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(loyaltyCustomerManagerProvider),
        Providers.asDaggerProvider(privaTraAvailableUseCaseProvider),
        Providers.asDaggerProvider(profileRootModuleProvider));
  }

  /**
   * Providers already of the dagger type skip wrapping and go straight to the constructor.
   */
  public static SettingsPushCase_Factory create(
      Provider<StoreDataCache> storeDataCacheProvider, Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<PrivaTraAvailableUseCase> privaTraAvailableUseCaseProvider,
      Provider<ProfileRootModule> profileRootModuleProvider) {
    return new SettingsPushCase_Factory(
        storeDataCacheProvider,
        authControllerProvider,
        loyaltyCustomerManagerProvider,
        privaTraAvailableUseCaseProvider,
        profileRootModuleProvider);
  }

  /**
   * The AuthController parameter is named oAuthManager here. Only its position matters: it is the
   * second argument to the SettingsPushCase constructor.
   */
  public static SettingsPushCase newInstance(StoreDataCache storeDataCache,
      AuthController oAuthManager, LoyaltyCustomerManager loyaltyCustomerManager,
      PrivaTraAvailableUseCase privaTraAvailableUseCase,
      ProfileRootModule profileRootModule) {
    // Arguments are passed positionally in the same order that get() resolves them: store data
    // cache, auth controller, loyalty customer manager, PrivaTra use case, profile root module.
    return new SettingsPushCase(
        storeDataCache,
        oAuthManager,
        loyaltyCustomerManager,
        privaTraAvailableUseCase,
        profileRootModule);
  }
}
