/*
 * Injects nineteen dependencies into a ProfileFragment by assigning its fields directly. The
 * injector keeps one provider per field, and never the value itself. The two static create
 * overloads build it from either Dagger or javax.inject providers; the javax ones are wrapped
 * first. injectMembers then asks every provider for a value once, in a fixed order, and passes
 * each value to a static inject method that makes exactly one field assignment. Those static
 * methods take the fragment and the value explicitly, so they can also set a single field without
 * going through injectMembers.
 */
package com.zalrelio.zalrelio.profile;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.account.UserInfoRepository;
import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.common.auth.LoginNotificationProvider;
import com.zalrelio.common.auth.LogoutWorker;
import com.zalrelio.common.featureflags.WifiAutoLoginFeatureManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver;
import com.zalrelio.dao.CountryConfigDao;
import com.zalrelio.echarge.EMobilityWrapper;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.zalrelio.view.root.MenuConfigurator;
import com.zalrelio.marketplace.common.MarketplaceSetup;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.util.flow.IoDispatcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import di.DisneyPlusSuccessSetup;

import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasTokenVerifier;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds no state besides the providers, so one injector can serve any number of fragments.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Each field keeps the provider rather than its value, so every injectMembers call asks again.
   * Whether that returns a shared or a new instance depends on the scope of the binding, which is
   * decided where the binding is declared.
   */
  private final Provider<LoginNotificationProvider> notificationProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<BottomNavigationHandler> bottomNavigationHandlerProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<MenuConfigurator> menuConfiguratorProvider;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  private final Provider<WifiAutoLoginFeatureManager> wifiAutoLoginFeatureManagerProvider;

  private final Provider<LoyaltyCustomerObserver> loyaltyCustomerObserverProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<CidaasTokenVerifier> cidaasTokenVerifierProvider;

  private final Provider<MarketplaceSetup> marketplaceSetupProvider;

  private final Provider<EMobilityWrapper> eMobilityWrapperProvider;

  private final Provider<CountryConfigDao> countryConfigDaoProvider;

  private final Provider<LogoutWorker> logoutWorkerProvider;

  /**
   * Supplies the value for the fragment's disneyPlusProfileSetup field; the field name and the
   * type name differ, and injectDisneyPlusProfileSetup bridges them.
   */
  private final Provider<DisneyPlusSuccessSetup> disneyPlusProfileSetupProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The parameter order matches the field order and both create overloads, so adding a dependency
   * means changing all three in step.
   */
  public ProfileFragment_MembersInjector(Provider<LoginNotificationProvider> notificationProvider,
      Provider<ViewManager> viewManagerProvider, Provider<AuthController> authControllerProvider,
      Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<MenuConfigurator> menuConfiguratorProvider,
      Provider<StoreDataCache> storeDataCacheProvider,
      Provider<WifiAutoLoginFeatureManager> wifiAutoLoginFeatureManagerProvider,
      Provider<LoyaltyCustomerObserver> loyaltyCustomerObserverProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<CidaasTokenVerifier> cidaasTokenVerifierProvider,
      Provider<MarketplaceSetup> marketplaceSetupProvider,
      Provider<EMobilityWrapper> eMobilityWrapperProvider,
      Provider<CountryConfigDao> countryConfigDaoProvider,
      Provider<LogoutWorker> logoutWorkerProvider,
      Provider<DisneyPlusSuccessSetup> disneyPlusProfileSetupProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The constructor stores the providers without checking them. A null provider only fails
    // later, with a NullPointerException when injectMembers calls get on it.
    this.notificationProvider = notificationProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.bottomNavigationHandlerProvider = bottomNavigationHandlerProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.menuConfiguratorProvider = menuConfiguratorProvider;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.wifiAutoLoginFeatureManagerProvider = wifiAutoLoginFeatureManagerProvider;
    this.loyaltyCustomerObserverProvider = loyaltyCustomerObserverProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.cidaasTokenVerifierProvider = cidaasTokenVerifierProvider;
    this.marketplaceSetupProvider = marketplaceSetupProvider;
    this.eMobilityWrapperProvider = eMobilityWrapperProvider;
    this.countryConfigDaoProvider = countryConfigDaoProvider;
    this.logoutWorkerProvider = logoutWorkerProvider;
    this.disneyPlusProfileSetupProvider = disneyPlusProfileSetupProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Passes the Dagger providers straight through in constructor order. The nineteen parameter
   * types are all distinct, so passing them in the wrong position fails to compile.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<LoginNotificationProvider> notificationProvider,
      Provider<ViewManager> viewManagerProvider, Provider<AuthController> authControllerProvider,
      Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<MenuConfigurator> menuConfiguratorProvider,
      Provider<StoreDataCache> storeDataCacheProvider,
      Provider<WifiAutoLoginFeatureManager> wifiAutoLoginFeatureManagerProvider,
      Provider<LoyaltyCustomerObserver> loyaltyCustomerObserverProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<CidaasTokenVerifier> cidaasTokenVerifierProvider,
      Provider<MarketplaceSetup> marketplaceSetupProvider,
      Provider<EMobilityWrapper> eMobilityWrapperProvider,
      Provider<CountryConfigDao> countryConfigDaoProvider,
      Provider<LogoutWorker> logoutWorkerProvider,
      Provider<DisneyPlusSuccessSetup> disneyPlusProfileSetupProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProfileFragment_MembersInjector(notificationProvider, viewManagerProvider, authControllerProvider, bottomNavigationHandlerProvider, loginHandlerProvider, loginHelperProvider, menuConfiguratorProvider, storeDataCacheProvider, wifiAutoLoginFeatureManagerProvider, loyaltyCustomerObserverProvider, loyaltyCustomerManagerProvider, cidaasTokenVerifierProvider, marketplaceSetupProvider, eMobilityWrapperProvider, countryConfigDaoProvider, logoutWorkerProvider, disneyPlusProfileSetupProvider, userInfoRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * This overload accepts javax.inject providers for callers that hold only that interface. Each
   * one is adapted before the injector is built.
   */
  public static MembersInjector<ProfileFragment> create(
      javax.inject.Provider<LoginNotificationProvider> notificationProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      javax.inject.Provider<LoginHandler> loginHandlerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<MenuConfigurator> menuConfiguratorProvider,
      javax.inject.Provider<StoreDataCache> storeDataCacheProvider,
      javax.inject.Provider<WifiAutoLoginFeatureManager> wifiAutoLoginFeatureManagerProvider,
      javax.inject.Provider<LoyaltyCustomerObserver> loyaltyCustomerObserverProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<CidaasTokenVerifier> cidaasTokenVerifierProvider,
      javax.inject.Provider<MarketplaceSetup> marketplaceSetupProvider,
      javax.inject.Provider<EMobilityWrapper> eMobilityWrapperProvider,
      javax.inject.Provider<CountryConfigDao> countryConfigDaoProvider,
      javax.inject.Provider<LogoutWorker> logoutWorkerProvider,
      javax.inject.Provider<DisneyPlusSuccessSetup> disneyPlusProfileSetupProvider,
      javax.inject.Provider<UserInfoRepository> userInfoRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Providers.asDaggerProvider adapts every javax provider to the Dagger Provider type the
    // fields require. The order of arguments is the same as in the other overload.
    return new ProfileFragment_MembersInjector(Providers.asDaggerProvider(notificationProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(bottomNavigationHandlerProvider), Providers.asDaggerProvider(loginHandlerProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(menuConfiguratorProvider), Providers.asDaggerProvider(storeDataCacheProvider), Providers.asDaggerProvider(wifiAutoLoginFeatureManagerProvider), Providers.asDaggerProvider(loyaltyCustomerObserverProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(cidaasTokenVerifierProvider), Providers.asDaggerProvider(marketplaceSetupProvider), Providers.asDaggerProvider(eMobilityWrapperProvider), Providers.asDaggerProvider(countryConfigDaoProvider), Providers.asDaggerProvider(logoutWorkerProvider), Providers.asDaggerProvider(disneyPlusProfileSetupProvider), Providers.asDaggerProvider(userInfoRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Assigns the fields one after another. If a get call throws, the fields already assigned stay
   * set and the later ones stay unset; for example, a failure at storeDataCacheProvider leaves the
   * last eleven fields untouched. Calling the method again on the same fragment overwrites every
   * field with freshly requested values.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    // The value is fetched first and then handed to the static setter. Only the setter touches the
    // fragment, so this method and direct callers share one assignment path.
    injectNotificationProvider(instance, notificationProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectBottomNavigationHandler(instance, bottomNavigationHandlerProvider.get());
    injectLoginHandler(instance, loginHandlerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectMenuConfigurator(instance, menuConfiguratorProvider.get());
    injectStoreDataCache(instance, storeDataCacheProvider.get());
    injectWifiAutoLoginFeatureManager(instance, wifiAutoLoginFeatureManagerProvider.get());
    injectLoyaltyCustomerObserver(instance, loyaltyCustomerObserverProvider.get());
    injectLoyaltyCustomerManager(instance, loyaltyCustomerManagerProvider.get());
    injectCidaasTokenVerifier(instance, cidaasTokenVerifierProvider.get());
    injectMarketplaceSetup(instance, marketplaceSetupProvider.get());
    injectEMobilityWrapper(instance, eMobilityWrapperProvider.get());
    injectCountryConfigDao(instance, countryConfigDaoProvider.get());
    injectLogoutWorker(instance, logoutWorkerProvider.get());
    injectDisneyPlusProfileSetup(instance, disneyPlusProfileSetupProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  /**
   * The annotation names the exact fragment field written below. Because the assignment is a
   * direct field access from this package, the field cannot be private.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.notificationProvider")
  public static void injectNotificationProvider(ProfileFragment instance,
      LoginNotificationProvider notificationProvider) {
    // Stores the reference as given, with no null check and no copy, so the fragment shares the
    // instance with anything else that holds it.
    instance.notificationProvider = notificationProvider;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.viewManager")
  public static void injectViewManager(ProfileFragment instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  /**
   * Like the other setters, this one writes only the field named in its annotation and returns
   * nothing.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.authController")
  public static void injectAuthController(ProfileFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.bottomNavigationHandler")
  public static void injectBottomNavigationHandler(ProfileFragment instance,
      BottomNavigationHandler bottomNavigationHandler) {
    instance.bottomNavigationHandler = bottomNavigationHandler;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.loginHandler")
  public static void injectLoginHandler(ProfileFragment instance, LoginHandler loginHandler) {
    instance.loginHandler = loginHandler;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.loginHelper")
  public static void injectLoginHelper(ProfileFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.menuConfigurator")
  public static void injectMenuConfigurator(ProfileFragment instance,
      MenuConfigurator menuConfigurator) {
    instance.menuConfigurator = menuConfigurator;
  }

  /**
   * Renaming a fragment field requires changing both the annotation string and the assignment, or
   * this class stops compiling.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.storeDataCache")
  public static void injectStoreDataCache(ProfileFragment instance, StoreDataCache storeDataCache) {
    instance.storeDataCache = storeDataCache;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.wifiAutoLoginFeatureManager")
  public static void injectWifiAutoLoginFeatureManager(ProfileFragment instance,
      WifiAutoLoginFeatureManager wifiAutoLoginFeatureManager) {
    instance.wifiAutoLoginFeatureManager = wifiAutoLoginFeatureManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.loyaltyCustomerObserver")
  public static void injectLoyaltyCustomerObserver(ProfileFragment instance,
      LoyaltyCustomerObserver loyaltyCustomerObserver) {
    instance.loyaltyCustomerObserver = loyaltyCustomerObserver;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.loyaltyCustomerManager")
  public static void injectLoyaltyCustomerManager(ProfileFragment instance,
      LoyaltyCustomerManager loyaltyCustomerManager) {
    instance.loyaltyCustomerManager = loyaltyCustomerManager;
  }

  /**
   * Assigns the token verifier the fragment will use; the fragment's field type must match the
   * parameter type exactly.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.cidaasTokenVerifier")
  public static void injectCidaasTokenVerifier(ProfileFragment instance,
      CidaasTokenVerifier cidaasTokenVerifier) {
    instance.cidaasTokenVerifier = cidaasTokenVerifier;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.marketplaceSetup")
  public static void injectMarketplaceSetup(ProfileFragment instance,
      MarketplaceSetup marketplaceSetup) {
    instance.marketplaceSetup = marketplaceSetup;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.eMobilityWrapper")
  public static void injectEMobilityWrapper(ProfileFragment instance,
      EMobilityWrapper eMobilityWrapper) {
    instance.eMobilityWrapper = eMobilityWrapper;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.countryConfigDao")
  public static void injectCountryConfigDao(ProfileFragment instance,
      CountryConfigDao countryConfigDao) {
    instance.countryConfigDao = countryConfigDao;
  }

  /**
   * Injects the logout worker that the fragment keeps, with no check on its state.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.logoutWorker")
  public static void injectLogoutWorker(ProfileFragment instance, LogoutWorker logoutWorker) {
    instance.logoutWorker = logoutWorker;
  }

  /**
   * The field is named disneyPlusProfileSetup but typed DisneyPlusSuccessSetup; the setter keeps
   * the field's name.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.disneyPlusProfileSetup")
  public static void injectDisneyPlusProfileSetup(ProfileFragment instance,
      DisneyPlusSuccessSetup disneyPlusProfileSetup) {
    instance.disneyPlusProfileSetup = disneyPlusProfileSetup;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.userInfoRepository")
  public static void injectUserInfoRepository(ProfileFragment instance,
      UserInfoRepository userInfoRepository) {
    instance.userInfoRepository = userInfoRepository;
  }

  @IoDispatcher
  @InjectedFieldSignature("com.zalrelio.zalrelio.profile.ProfileFragment.ioDispatcher")
  public static void injectIoDispatcher(ProfileFragment instance, CoroutineDispatcher ioDispatcher) {
    // Last field set by injectMembers, so it is the first to stay unset if any earlier get call
    // fails.
    instance.ioDispatcher = ioDispatcher;
  }
}
