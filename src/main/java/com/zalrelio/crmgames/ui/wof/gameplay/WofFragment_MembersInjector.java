/*
 * Fills the eleven dependency fields of an existing WofFragment from Dagger providers. The
 * constructor only stores one Provider per field. injectMembers then calls get() on each provider
 * in a fixed order and hands each value to a static setter, which assigns the fragment's field
 * directly. The static setters can also be called on their own to set a single field. The two
 * create overloads accept either javax.inject or dagger.internal providers, and the javax ones are
 * adapted before the constructor runs.
 */
package com.zalrelio.crmgames.ui.wof.gameplay;

import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.crmgames.ui.dialogs.GamesDialogHelper;
import com.zalrelio.crmgames.ui.util.WofAnimator;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.snackbar.KSnackbarManager;
import com.zalrelio.uicore.util.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AepAnalyticsTracker;

/**
 * The injector never constructs a WofFragment; it only writes fields on an instance built
 * elsewhere, so the fragment must exist before injectMembers is called.
 */
public final class WofFragment_MembersInjector implements MembersInjector<WofFragment> {
  /**
   * No provider is asked for a value when the injector is built; each one is queried anew on every
   * injectMembers call, so whether two fragments share an object depends on how that provider is
   * scoped, not on this class.
   */
  private final Provider<GamesDialogHelper> gamesDialogHelperProvider;

  private final Provider<KSnackbarManager> snackbarManagerProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<WofAnimator> wofAnimatorProvider;

  private final Provider<AepAnalyticsTracker> analyticsEventControllerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider;

  private final Provider<BottomNavigation> bottomNavigationHandlerProvider;

  private final Provider<CRMFacade> crmFacadeProvider;

  private final Provider<HomeNavGraphNavigator> homeNavGraphNavigatorProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  /**
   * Providers are stored exactly as given, with no null check, so a null provider only fails with
   * a NullPointerException when injectMembers calls get() on it.
   */
  public WofFragment_MembersInjector(
      Provider<GamesDialogHelper> gamesDialogHelperProvider,
      Provider<KSnackbarManager> snackbarManagerProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<WofAnimator> wofAnimatorProvider,
      Provider<AepAnalyticsTracker> analyticsEventControllerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      Provider<BottomNavigation> bottomNavigationHandlerProvider,
      Provider<CRMFacade> crmFacadeProvider,
      Provider<HomeNavGraphNavigator> homeNavGraphNavigatorProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    this.gamesDialogHelperProvider = gamesDialogHelperProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.wofAnimatorProvider = wofAnimatorProvider;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.loyaltyInfoManagerProvider = loyaltyInfoManagerProvider;
    this.bottomNavigationHandlerProvider = bottomNavigationHandlerProvider;
    this.crmFacadeProvider = crmFacadeProvider;
    this.homeNavGraphNavigatorProvider = homeNavGraphNavigatorProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  /**
   * The constructor accepts only dagger.internal.Provider, so each javax.inject.Provider is
   * wrapped with Providers.asDaggerProvider, eleven calls in parameter order, before it is stored.
   */
  public static MembersInjector<WofFragment> create(
      javax.inject.Provider<GamesDialogHelper> gamesDialogHelperProvider,
      javax.inject.Provider<KSnackbarManager> snackbarManagerProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<WofAnimator> wofAnimatorProvider,
      javax.inject.Provider<AepAnalyticsTracker> analyticsEventControllerProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationHandlerProvider,
      javax.inject.Provider<CRMFacade> crmFacadeProvider,
      javax.inject.Provider<HomeNavGraphNavigator> homeNavGraphNavigatorProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider) {
    return new WofFragment_MembersInjector(Providers.asDaggerProvider(gamesDialogHelperProvider), Providers.asDaggerProvider(snackbarManagerProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(wofAnimatorProvider), Providers.asDaggerProvider(analyticsEventControllerProvider), Providers.asDaggerProvider(imageLoaderProvider), Providers.asDaggerProvider(loyaltyInfoManagerProvider), Providers.asDaggerProvider(bottomNavigationHandlerProvider), Providers.asDaggerProvider(crmFacadeProvider), Providers.asDaggerProvider(homeNavGraphNavigatorProvider), Providers.asDaggerProvider(featuresManagerProvider));
  }

  /**
   * Providers that are already Dagger providers are passed straight through without wrapping.
   */
  public static MembersInjector<WofFragment> create(
      Provider<GamesDialogHelper> gamesDialogHelperProvider,
      Provider<KSnackbarManager> snackbarManagerProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<WofAnimator> wofAnimatorProvider,
      Provider<AepAnalyticsTracker> analyticsEventControllerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      Provider<BottomNavigation> bottomNavigationHandlerProvider,
      Provider<CRMFacade> crmFacadeProvider,
      Provider<HomeNavGraphNavigator> homeNavGraphNavigatorProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    return new WofFragment_MembersInjector(gamesDialogHelperProvider, snackbarManagerProvider, viewManagerProvider, wofAnimatorProvider, analyticsEventControllerProvider, imageLoaderProvider, loyaltyInfoManagerProvider, bottomNavigationHandlerProvider, crmFacadeProvider, homeNavGraphNavigatorProvider, featuresManagerProvider);
  }

  /**
   * Each call resolves all eleven providers once and assigns the fields one after another. If a
   * provider throws, the method stops there: for example, a failure in crmFacadeProvider leaves
   * the first eight fields set while homeNavGraphNavigator and featuresManager stay unassigned.
   */
  @Override
  public void injectMembers(WofFragment instance) {
    injectGamesDialogHelper(instance, gamesDialogHelperProvider.get());
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectWofAnimator(instance, wofAnimatorProvider.get());
    injectAnalyticsEventController(instance, analyticsEventControllerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectLoyaltyInfoManager(instance, loyaltyInfoManagerProvider.get());
    injectBottomNavigationHandler(instance, bottomNavigationHandlerProvider.get());
    injectCrmFacade(instance, crmFacadeProvider.get());
    injectHomeNavGraphNavigator(instance, homeNavGraphNavigatorProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
  }

  /**
   * Each static setter writes the value straight into the fragment's field, so those fields must
   * be visible from this package. A null value is stored as given, and calling a setter again
   * simply overwrites the earlier value.
   */
  public static void injectAnalyticsEventController(WofFragment instance,
      AepAnalyticsTracker analyticsEventController) {
    instance.analyticsEventController = analyticsEventController;
  }

  public static void injectBottomNavigationHandler(WofFragment instance,
      BottomNavigation bottomNavigationHandler) {
    instance.bottomNavigationHandler = bottomNavigationHandler;
  }

  public static void injectCrmFacade(WofFragment instance, CRMFacade crmFacade) {
    instance.crmFacade = crmFacade;
  }

  /**
   * The setters are listed alphabetically, not in call order; featuresManager is listed fourth
   * here but is the last field injectMembers assigns.
   */
  public static void injectFeaturesManager(WofFragment instance, FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectGamesDialogHelper(WofFragment instance,
      GamesDialogHelper gamesDialogHelper) {
    instance.gamesDialogHelper = gamesDialogHelper;
  }

  public static void injectHomeNavGraphNavigator(WofFragment instance,
      HomeNavGraphNavigator homeNavGraphNavigator) {
    instance.homeNavGraphNavigator = homeNavGraphNavigator;
  }

  public static void injectImageLoader(WofFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLoyaltyInfoManager(WofFragment instance,
      LoyaltyInformationManager loyaltyInfoManager) {
    instance.loyaltyInfoManager = loyaltyInfoManager;
  }

  public static void injectSnackbarManager(WofFragment instance, KSnackbarManager snackbarManager) {
    instance.snackbarManager = snackbarManager;
  }

  public static void injectViewManager(WofFragment instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  /**
   * wofAnimator is the fourth field injectMembers assigns, right after viewManager.
   */
  public static void injectWofAnimator(WofFragment instance, WofAnimator wofAnimator) {
    instance.wofAnimator = wofAnimator;
  }
}
