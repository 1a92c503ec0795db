/*
 * Fills eight dependency fields of a ProfileFragmentV2 from providers held by this injector. A
 * static create method builds the injector, either from dagger.internal.Provider values as given
 * or from javax.inject.Provider values wrapped with Providers.asDaggerProvider. injectMembers then
 * asks each provider for a value and passes it to a matching static setter, which writes it
 * straight into the fragment's field. The setters reach those fields directly, so the fields on
 * ProfileFragmentV2 cannot be private for this code to compile.
 */
package com.zalrelio.zalrelio.profile.v2;

import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler;
import com.zalrelio.zalrelio.homescreen.intro.XtraDeepLinkEventBus;
import com.zalrelio.zalrelio.profile.analytics.ProfileAnalyticsManager;
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation;
import com.zalrelio.uicore.baseview.FeatureFlagPreferenceFragmentFactory;
import com.zalrelio.webviewfeature.impl.SMedicalRoomWebViewService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

/**
 * Holds only the eight providers, all final, so one injector can fill any number of fragment
 * instances. Each call to injectMembers asks every provider again, so whether two fragments share
 * an object depends on the provider, not on this class.
 */
public final class ProfileFragmentV2_MembersInjector implements MembersInjector<ProfileFragmentV2> {
  /**
   * Each provider field is assigned once in the constructor from the argument of the same name,
   * with no null check on the reference.
   */
  private final Provider<FeatureFlagPreferenceFragmentFactory> featureFlagPreferenceFragmentFactoryProvider;

  private final Provider<BottomNavigationHandler> bottomNavigationProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<MarketplaceNavigation> marketplaceNavigationProvider;

  private final Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider;

  private final Provider<ProfileAnalyticsManager> profileAnalyticsManagerProvider;

  private final Provider<SMedicalRoomWebViewService> sMedicalRoomWebViewServiceProvider;

  public ProfileFragmentV2_MembersInjector(
      Provider<FeatureFlagPreferenceFragmentFactory> featureFlagPreferenceFragmentFactoryProvider,
      Provider<BottomNavigationHandler> bottomNavigationProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      Provider<ProfileAnalyticsManager> profileAnalyticsManagerProvider,
      Provider<SMedicalRoomWebViewService> sMedicalRoomWebViewServiceProvider) {
    // The eight provider types all differ, so passing arguments in the wrong order to this
    // constructor fails to compile rather than wiring a wrong dependency.
    this.featureFlagPreferenceFragmentFactoryProvider = featureFlagPreferenceFragmentFactoryProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.authControllerProvider = authControllerProvider;
    this.marketplaceNavigationProvider = marketplaceNavigationProvider;
    this.xtraDeepLinkEventBusProvider = xtraDeepLinkEventBusProvider;
    this.profileAnalyticsManagerProvider = profileAnalyticsManagerProvider;
    this.sMedicalRoomWebViewServiceProvider = sMedicalRoomWebViewServiceProvider;
  }

  /**
   * Passes the Dagger providers through unchanged; this overload and the javax one differ only in
   * the parameter types they accept.
   */
  public static MembersInjector<ProfileFragmentV2> create(
      Provider<FeatureFlagPreferenceFragmentFactory> featureFlagPreferenceFragmentFactoryProvider,
      Provider<BottomNavigationHandler> bottomNavigationProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      Provider<ProfileAnalyticsManager> profileAnalyticsManagerProvider,
      Provider<SMedicalRoomWebViewService> sMedicalRoomWebViewServiceProvider) {
    return new ProfileFragmentV2_MembersInjector(
        featureFlagPreferenceFragmentFactoryProvider,
        bottomNavigationProvider,
        loginHandlerProvider,
        authControllerProvider,
        marketplaceNavigationProvider,
        xtraDeepLinkEventBusProvider,
        profileAnalyticsManagerProvider,
        sMedicalRoomWebViewServiceProvider);
  }

  /**
   * The constructor accepts only dagger.internal.Provider, so each javax.inject.Provider is
   * wrapped with Providers.asDaggerProvider before use, letting callers that hold plain javax
   * providers build the same injector.
   */
  public static MembersInjector<ProfileFragmentV2> create(
      javax.inject.Provider<FeatureFlagPreferenceFragmentFactory> featureFlagPreferenceFragmentFactoryProvider,
      javax.inject.Provider<BottomNavigationHandler> bottomNavigationProvider,
      javax.inject.Provider<LoginHandler> loginHandlerProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      javax.inject.Provider<XtraDeepLinkEventBus> xtraDeepLinkEventBusProvider,
      javax.inject.Provider<ProfileAnalyticsManager> profileAnalyticsManagerProvider,
      javax.inject.Provider<SMedicalRoomWebViewService> sMedicalRoomWebViewServiceProvider) {
    return new ProfileFragmentV2_MembersInjector(
        Providers.asDaggerProvider(featureFlagPreferenceFragmentFactoryProvider),
        Providers.asDaggerProvider(bottomNavigationProvider),
        Providers.asDaggerProvider(loginHandlerProvider),
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(marketplaceNavigationProvider),
        Providers.asDaggerProvider(xtraDeepLinkEventBusProvider),
        Providers.asDaggerProvider(profileAnalyticsManagerProvider),
        Providers.asDaggerProvider(sMedicalRoomWebViewServiceProvider));
  }

  /**
   * Assigns the fields in a fixed order, feature-flag factory first and the
   * SMedicalRoomWebViewService last, calling get() once per provider. If one get() throws, fields
   * already assigned keep their new values and the later ones are left as they were.
   */
  @Override
  public void injectMembers(ProfileFragmentV2 instance) {
    // Every injectX helper below is static and public, so code that already holds a fragment can
    // set one dependency, for example a substitute in a test, without building a whole injector.
    injectFeatureFlagPreferenceFragmentFactory(instance, featureFlagPreferenceFragmentFactoryProvider.get());
    injectBottomNavigation(instance, bottomNavigationProvider.get());
    injectLoginHandler(instance, loginHandlerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectMarketplaceNavigation(instance, marketplaceNavigationProvider.get());
    injectXtraDeepLinkEventBus(instance, xtraDeepLinkEventBusProvider.get());
    injectProfileAnalyticsManager(instance, profileAnalyticsManagerProvider.get());
    injectSMedicalRoomWebViewService(instance, sMedicalRoomWebViewServiceProvider.get());
  }

  /**
   * Writes the value without checking it, so passing null replaces any previous AuthController
   * with null.
   */
  public static void injectAuthController(ProfileFragmentV2 instance, AuthController authController) {
    instance.authController = authController;
  }

  /**
   * The setter is named injectBottomNavigation and the field bottomNavigation, while the value's
   * type is BottomNavigationHandler.
   */
  public static void injectBottomNavigation(ProfileFragmentV2 instance,
      BottomNavigationHandler bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }

  public static void injectFeatureFlagPreferenceFragmentFactory(ProfileFragmentV2 instance,
      FeatureFlagPreferenceFragmentFactory featureFlagPreferenceFragmentFactory) {
    instance.featureFlagPreferenceFragmentFactory = featureFlagPreferenceFragmentFactory;
  }

  public static void injectLoginHandler(ProfileFragmentV2 instance, LoginHandler loginHandler) {
    instance.loginHandler = loginHandler;
  }

  public static void injectMarketplaceNavigation(ProfileFragmentV2 instance,
      MarketplaceNavigation marketplaceNavigation) {
    instance.marketplaceNavigation = marketplaceNavigation;
  }

  public static void injectProfileAnalyticsManager(ProfileFragmentV2 instance,
      ProfileAnalyticsManager profileAnalyticsManager) {
    instance.profileAnalyticsManager = profileAnalyticsManager;
  }

  public static void injectSMedicalRoomWebViewService(ProfileFragmentV2 instance,
      SMedicalRoomWebViewService sMedicalRoomWebViewService) {
    instance.sMedicalRoomWebViewService = sMedicalRoomWebViewService;
  }

  /**
   * Last of the setters; like the others it only assigns the field and makes no call on the
   * XtraDeepLinkEventBus it receives.
   */
  public static void injectXtraDeepLinkEventBus(ProfileFragmentV2 instance,
      XtraDeepLinkEventBus xtraDeepLinkEventBus) {
    instance.xtraDeepLinkEventBus = xtraDeepLinkEventBus;
  }
}
