/*
 * Fills the dependency fields of a HomeFragment instance. The injector is built once from nineteen
 * providers, through its constructor or one of two create overloads. Later, injectMembers resolves
 * each provider and writes the result straight into the matching fragment field through a static
 * inject method. Nothing is resolved at construction time: a provider is asked for its value only
 * when injectMembers runs, and it is asked again on every such call. The static inject methods
 * also work on their own, so a single field can be set without building an injector.
 */
package com.zalrelio.zalrelio.homescreen;

import com.zalrelio.common.customercard.CustomerCardNavHandler;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI;
import com.zalrelio.common.performance.FirebasePerformanceManager;
import com.zalrelio.core.common.api.XtraFeaturesManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler;
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil;
import com.zalrelio.zalrelio.mymedia.IsDisneyBannerUseCase;
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler;
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase;
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.util.coachmark.CoachMarkController;
import com.zalrelio.util.logging.RemoteLogger;
import com.zalrelio.webviewfeature.impl.ClickAndReserveWebViewService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per injected HomeFragment field and no other state. The fragment is passed in
 * later, so one injector can serve many fragment instances, each getting its own round of provider
 * calls.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Every provider field is final and set once in the constructor; each is read only inside
   * injectMembers.
   */
  private final Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider;

  private final Provider<HomeAnalyticsUtil> homeAnalyticsUtilProvider;

  private final Provider<BottomNavigationHandler> bottomNavigationHandlerProvider;

  private final Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider;

  private final Provider<MarketplaceNavigation> marketplaceNavigationProvider;

  private final Provider<DynamicLinksHandler> dynamicLinksHandlerProvider;

  /**
   * The field keeps the type's capital KL as the prefix kL rather than lower-casing both letters.
   */
  private final Provider<KLLoadingAnimation> kLLoadingAnimationProvider;

  /**
   * Named customerCardNavigatorProvider although it yields a CustomerCardNavHandler; the setter
   * and the fragment field it feeds use the same customerCardNavigator name.
   */
  private final Provider<CustomerCardNavHandler> customerCardNavigatorProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<HomeNavGraphNavigator> homeNavGraphNavigatorProvider;

  /**
   * The provided type ends in a capital I, which the provider, the setter and the fragment field
   * all drop from their names.
   */
  private final Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseProvider;

  private final Provider<IsDisneyBannerUseCase> isDisneyBannerUseCaseProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<ClickAndReserveWebViewService> clickAndReserveWebViewServiceProvider;

  /**
   * The provider, the setter and the fragment field all keep the get prefix from the type name
   * GetNativeLeafletAvailabilityUseCase.
   */
  private final Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<PrivaTraManager> privatraManagerProvider;

  private final Provider<CoachMarkController> coachMarkControllerProvider;

  /**
   * This is the last provider in both field and constructor order, and injectMembers also reads it
   * last.
   */
  private final Provider<XtraFeaturesManager> xtraFeaturesManagerProvider;

  /**
   * Takes the providers in the same order as the fields and stores them without null checks, so a
   * null provider only fails later, with a NullPointerException inside injectMembers. Every
   * parameter has a different Provider type, so passing two of them in swapped positions does not
   * compile.
   */
  public HomeFragment_MembersInjector(
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<HomeAnalyticsUtil> homeAnalyticsUtilProvider,
      Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<HomeNavGraphNavigator> homeNavGraphNavigatorProvider,
      Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseProvider,
      Provider<IsDisneyBannerUseCase> isDisneyBannerUseCaseProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ClickAndReserveWebViewService> clickAndReserveWebViewServiceProvider,
      Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<PrivaTraManager> privatraManagerProvider,
      Provider<CoachMarkController> coachMarkControllerProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    // The assignments follow the parameter list one to one; once they finish the injector is
    // complete, since it holds nothing else.
    this.firebasePerformanceManagerProvider = firebasePerformanceManagerProvider;
    this.homeAnalyticsUtilProvider = homeAnalyticsUtilProvider;
    this.bottomNavigationHandlerProvider = bottomNavigationHandlerProvider;
    this.loyaltyButtonRendererProvider = loyaltyButtonRendererProvider;
    this.marketplaceNavigationProvider = marketplaceNavigationProvider;
    this.dynamicLinksHandlerProvider = dynamicLinksHandlerProvider;
    this.kLLoadingAnimationProvider = kLLoadingAnimationProvider;
    this.customerCardNavigatorProvider = customerCardNavigatorProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.homeNavGraphNavigatorProvider = homeNavGraphNavigatorProvider;
    this.isKScanDZEnabledUseCaseProvider = isKScanDZEnabledUseCaseProvider;
    this.isDisneyBannerUseCaseProvider = isDisneyBannerUseCaseProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.clickAndReserveWebViewServiceProvider = clickAndReserveWebViewServiceProvider;
    this.getNativeLeafletAvailabilityUseCaseProvider = getNativeLeafletAvailabilityUseCaseProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.privatraManagerProvider = privatraManagerProvider;
    this.coachMarkControllerProvider = coachMarkControllerProvider;
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
  }

  /**
   * Resolves every provider in declaration order and writes each value into the fragment before
   * moving to the next. If one provider throws, the fields before it are already set and the ones
   * after it keep whatever value they had, so the fragment can be left partly injected. Calling it
   * twice on the same fragment overwrites all nineteen fields with freshly resolved values.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // Java evaluates the get() argument before the setter call, so each value is fetched only when
    // its own step is reached, never ahead of time.
    injectFirebasePerformanceManager(instance, firebasePerformanceManagerProvider.get());
    injectHomeAnalyticsUtil(instance, homeAnalyticsUtilProvider.get());
    injectBottomNavigationHandler(instance, bottomNavigationHandlerProvider.get());
    injectLoyaltyButtonRenderer(instance, loyaltyButtonRendererProvider.get());
    injectMarketplaceNavigation(instance, marketplaceNavigationProvider.get());
    injectDynamicLinksHandler(instance, dynamicLinksHandlerProvider.get());
    injectKLLoadingAnimation(instance, kLLoadingAnimationProvider.get());
    injectCustomerCardNavigator(instance, customerCardNavigatorProvider.get());
    injectLoyaltyCustomerManager(instance, loyaltyCustomerManagerProvider.get());
    injectHomeNavGraphNavigator(instance, homeNavGraphNavigatorProvider.get());
    injectIsKScanDZEnabledUseCase(instance, isKScanDZEnabledUseCaseProvider.get());
    injectIsDisneyBannerUseCase(instance, isDisneyBannerUseCaseProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectClickAndReserveWebViewService(instance, clickAndReserveWebViewServiceProvider.get());
    injectGetNativeLeafletAvailabilityUseCase(instance, getNativeLeafletAvailabilityUseCaseProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    // The field and its setter spell privatraManager with a lower-case c, unlike the type
    // PrivaTraManager.
    injectPrivatraManager(instance, privatraManagerProvider.get());
    // These calls follow a different order from the one in which the static setters are declared
    // below; only this sequence decides when each provider is called.
    injectCoachMarkController(instance, coachMarkControllerProvider.get());
    // This is the last field set. Once it returns, all nineteen fields have been assigned,
    // possibly to null if a provider returned null, since no step here checks for it.
    injectXtraFeaturesManager(instance, xtraFeaturesManagerProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one before construction, keeping the
   * constructor's argument order. The return type is the MembersInjector interface, so callers see
   * only injectMembers.
   */
  public static MembersInjector<HomeFragment> create(
      javax.inject.Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      javax.inject.Provider<HomeAnalyticsUtil> homeAnalyticsUtilProvider,
      javax.inject.Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      javax.inject.Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      javax.inject.Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      javax.inject.Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      javax.inject.Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      javax.inject.Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<HomeNavGraphNavigator> homeNavGraphNavigatorProvider,
      javax.inject.Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseProvider,
      javax.inject.Provider<IsDisneyBannerUseCase> isDisneyBannerUseCaseProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider,
      javax.inject.Provider<ClickAndReserveWebViewService> clickAndReserveWebViewServiceProvider,
      javax.inject.Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<PrivaTraManager> privatraManagerProvider,
      javax.inject.Provider<CoachMarkController> coachMarkControllerProvider,
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    // All nineteen wrappings happen here, once per injector, not on each injectMembers call.
    return new HomeFragment_MembersInjector(Providers.asDaggerProvider(firebasePerformanceManagerProvider), Providers.asDaggerProvider(homeAnalyticsUtilProvider), Providers.asDaggerProvider(bottomNavigationHandlerProvider), Providers.asDaggerProvider(loyaltyButtonRendererProvider), Providers.asDaggerProvider(marketplaceNavigationProvider), Providers.asDaggerProvider(dynamicLinksHandlerProvider), Providers.asDaggerProvider(kLLoadingAnimationProvider), Providers.asDaggerProvider(customerCardNavigatorProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(homeNavGraphNavigatorProvider), Providers.asDaggerProvider(isKScanDZEnabledUseCaseProvider), Providers.asDaggerProvider(isDisneyBannerUseCaseProvider), Providers.asDaggerProvider(remoteLoggerProvider), Providers.asDaggerProvider(clickAndReserveWebViewServiceProvider), Providers.asDaggerProvider(getNativeLeafletAvailabilityUseCaseProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(privatraManagerProvider), Providers.asDaggerProvider(coachMarkControllerProvider), Providers.asDaggerProvider(xtraFeaturesManagerProvider));
  }

  /**
   * Takes providers that are already of Dagger's internal type and passes them through unchanged,
   * skipping the wrapping step of the other overload.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<HomeAnalyticsUtil> homeAnalyticsUtilProvider,
      Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<HomeNavGraphNavigator> homeNavGraphNavigatorProvider,
      Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseProvider,
      Provider<IsDisneyBannerUseCase> isDisneyBannerUseCaseProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ClickAndReserveWebViewService> clickAndReserveWebViewServiceProvider,
      Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<PrivaTraManager> privatraManagerProvider,
      Provider<CoachMarkController> coachMarkControllerProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    // No wrapping or checks happen here, so any provider given is stored as it is, null included.
    return new HomeFragment_MembersInjector(firebasePerformanceManagerProvider, homeAnalyticsUtilProvider, bottomNavigationHandlerProvider, loyaltyButtonRendererProvider, marketplaceNavigationProvider, dynamicLinksHandlerProvider, kLLoadingAnimationProvider, customerCardNavigatorProvider, loyaltyCustomerManagerProvider, homeNavGraphNavigatorProvider, isKScanDZEnabledUseCaseProvider, isDisneyBannerUseCaseProvider, remoteLoggerProvider, clickAndReserveWebViewServiceProvider, getNativeLeafletAvailabilityUseCaseProvider, featuresManagerProvider, privatraManagerProvider, coachMarkControllerProvider, xtraFeaturesManagerProvider);
  }

  /**
   * Each static setter assigns one fragment field directly, with no null check and no provider
   * involved, so HomeFragment's fields must be visible within this package. Calling a setter
   * replaces any value the field already held.
   */
  public static void injectPrivatraManager(HomeFragment instance,
      PrivaTraManager privatraManager) {
    // Setting this field alone leaves the other eighteen untouched, so code that uses the static
    // setters directly must set every field the fragment needs.
    instance.privatraManager = privatraManager;
  }

  public static void injectBottomNavigationHandler(HomeFragment instance,
      BottomNavigationHandler bottomNavigationHandler) {
    instance.bottomNavigationHandler = bottomNavigationHandler;
  }

  public static void injectClickAndReserveWebViewService(HomeFragment instance,
      ClickAndReserveWebViewService clickAndReserveWebViewService) {
    instance.clickAndReserveWebViewService = clickAndReserveWebViewService;
  }

  public static void injectCoachMarkController(HomeFragment instance,
      CoachMarkController coachMarkController) {
    instance.coachMarkController = coachMarkController;
  }

  public static void injectCustomerCardNavigator(HomeFragment instance,
      CustomerCardNavHandler customerCardNavigator) {
    instance.customerCardNavigator = customerCardNavigator;
  }

  public static void injectDynamicLinksHandler(HomeFragment instance,
      DynamicLinksHandler dynamicLinksHandler) {
    instance.dynamicLinksHandler = dynamicLinksHandler;
  }

  public static void injectFeaturesManager(HomeFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectFirebasePerformanceManager(HomeFragment instance,
      FirebasePerformanceManager firebasePerformanceManager) {
    // firebasePerformanceManager is the first field injectMembers sets, though its setter sits in
    // the middle of this list.
    instance.firebasePerformanceManager = firebasePerformanceManager;
  }

  public static void injectGetNativeLeafletAvailabilityUseCase(HomeFragment instance,
      GetNativeLeafletAvailabilityUseCase getNativeLeafletAvailabilityUseCase) {
    instance.getNativeLeafletAvailabilityUseCase = getNativeLeafletAvailabilityUseCase;
  }

  public static void injectHomeAnalyticsUtil(HomeFragment instance,
      HomeAnalyticsUtil homeAnalyticsUtil) {
    instance.homeAnalyticsUtil = homeAnalyticsUtil;
  }

  public static void injectHomeNavGraphNavigator(HomeFragment instance,
      HomeNavGraphNavigator homeNavGraphNavigator) {
    instance.homeNavGraphNavigator = homeNavGraphNavigator;
  }

  public static void injectIsDisneyBannerUseCase(HomeFragment instance,
      IsDisneyBannerUseCase isDisneyBannerUseCase) {
    instance.isDisneyBannerUseCase = isDisneyBannerUseCase;
  }

  public static void injectIsKScanDZEnabledUseCase(HomeFragment instance,
      IsKScanDZEnabledUseCaseI isKScanDZEnabledUseCase) {
    instance.isKScanDZEnabledUseCase = isKScanDZEnabledUseCase;
  }

  public static void injectKLLoadingAnimation(HomeFragment instance,
      KLLoadingAnimation kLLoadingAnimation) {
    instance.kLLoadingAnimation = kLLoadingAnimation;
  }

  public static void injectLoyaltyButtonRenderer(HomeFragment instance,
      LoyaltyButtonRenderer loyaltyButtonRenderer) {
    instance.loyaltyButtonRenderer = loyaltyButtonRenderer;
  }

  public static void injectLoyaltyCustomerManager(HomeFragment instance,
      LoyaltyCustomerManager loyaltyCustomerManager) {
    instance.loyaltyCustomerManager = loyaltyCustomerManager;
  }

  public static void injectMarketplaceNavigation(HomeFragment instance,
      MarketplaceNavigation marketplaceNavigation) {
    instance.marketplaceNavigation = marketplaceNavigation;
  }

  public static void injectRemoteLogger(HomeFragment instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectXtraFeaturesManager(HomeFragment instance,
      XtraFeaturesManager xtraFeaturesManager) {
    // Like the other setters, this one only writes the field and returns, so it can be called
    // again later to swap the dependency.
    instance.xtraFeaturesManager = xtraFeaturesManager;
  }
}
