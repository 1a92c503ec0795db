/*
 * Fills the dependency fields of an MSSConfirmStoreFragment that is built elsewhere, through
 * Dagger's MembersInjector contract. Eight providers are handed in once, through the constructor
 * or one of two static create factories, and kept in final fields. Each injectMembers call then
 * asks every provider for a value and passes it to a matching static inject method, which writes
 * it straight into the fragment's field. Because those writes touch the fragment's fields
 * directly, the fields must stay visible to code in this package.
 */
package com.zalrelio.mss.ui.entry;

import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.location.UserLocationProvider;
import com.zalrelio.mss.facade.MSSFacade;
import com.zalrelio.mss.ui.helper.MSSLocationHelper;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

/**
 * Holds no state besides its providers, so one injector can fill any number of fragments; each
 * call reads the providers afresh rather than reusing values from an earlier call.
 */
public final class MSSConfirmStoreFragment_MembersInjector implements MembersInjector<MSSConfirmStoreFragment> {
  /**
   * Each provider is read only inside injectMembers, never in the constructor, so nothing is
   * fetched until a fragment is actually injected.
   */
  private final Provider<MSSFacade> mssFacadeProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  private final Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<MSSLocationHelper> mssLocationHelperProvider;

  private final Provider<UserLocationProvider> userLocationProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider fails only later,
   * when injectMembers calls get on it.
   */
  public MSSConfirmStoreFragment_MembersInjector(Provider<MSSFacade> mssFacadeProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<MSSLocationHelper> mssLocationHelperProvider,
      Provider<UserLocationProvider> userLocationProvider) {
    this.mssFacadeProvider = mssFacadeProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.mssEntryNavigationHelperProvider = mssEntryNavigationHelperProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.mssLocationHelperProvider = mssLocationHelperProvider;
    this.userLocationProvider = userLocationProvider;
  }

  /**
   * Plain factory over the constructor, taking Dagger's own provider type; the parameter order
   * matches the constructor's one for one.
   */
  public static MembersInjector<MSSConfirmStoreFragment> create(
      Provider<MSSFacade> mssFacadeProvider, Provider<BottomNavigation> bottomNavigationProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<MSSLocationHelper> mssLocationHelperProvider,
      Provider<UserLocationProvider> userLocationProvider) {
    return new MSSConfirmStoreFragment_MembersInjector(mssFacadeProvider, bottomNavigationProvider,
        featuresManagerProvider, analyticsEventControllerProvider, mssEntryNavigationHelperProvider, viewManagerProvider,
        mssLocationHelperProvider, userLocationProvider); 
  }

  /**
   * Overload for callers holding javax.inject providers: each is wrapped by
   * Providers.asDaggerProvider so the fields keep a single Dagger provider type, and the argument
   * order is the same as in the other factory.
   */
  public static MembersInjector<MSSConfirmStoreFragment> create(
      javax.inject.Provider<MSSFacade> mssFacadeProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider,
      javax.inject.Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<MSSLocationHelper> mssLocationHelperProvider,
      javax.inject.Provider<UserLocationProvider> userLocationProvider) {
    return new MSSConfirmStoreFragment_MembersInjector(Providers.asDaggerProvider(mssFacadeProvider),
        Providers.asDaggerProvider(bottomNavigationProvider), Providers.asDaggerProvider(featuresManagerProvider),
        Providers.asDaggerProvider(analyticsEventControllerProvider),
        Providers.asDaggerProvider(mssEntryNavigationHelperProvider), Providers.asDaggerProvider(viewManagerProvider),
        Providers.asDaggerProvider(mssLocationHelperProvider), Providers.asDaggerProvider(userLocationProvider));
  }

  @Override
  public void injectMembers(MSSConfirmStoreFragment instance) {
    // Fields are set one after another in this order; if a provider's get throws, the fields
    // already written keep their new values and the rest stay as they were, so a failed injection
    // can leave the fragment partly filled. No null check is made, so a provider returning null
    // leaves its field null.
    injectMssFacade(instance, mssFacadeProvider.get());
    injectBottomNavigation(instance, bottomNavigationProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectAnalyticsEventController(instance, analyticsEventControllerProvider.get());
    injectMssEntryNavigationHelper(instance, mssEntryNavigationHelperProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectMssLocationHelper(instance, mssLocationHelperProvider.get());
    injectUserLocationProvider(instance, userLocationProvider.get());
  }

  /**
   * Each static inject method writes one field and nothing else, so a single dependency can be set
   * on a fragment without the other seven; injectMembers relies on these for every field.
   */
  public static void injectAnalyticsEventController(MSSConfirmStoreFragment instance,
      AnalyticsEventController analyticsEventController) {
    instance.analyticsEventController = analyticsEventController;
  }

  public static void injectBottomNavigation(MSSConfirmStoreFragment instance,
      BottomNavigation bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }

  public static void injectFeaturesManager(MSSConfirmStoreFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectMssEntryNavigationHelper(MSSConfirmStoreFragment instance,
      MSSEntryNavigationHelper mssEntryNavigationHelper) {
    instance.mssEntryNavigationHelper = mssEntryNavigationHelper;
  }

  public static void injectMssFacade(MSSConfirmStoreFragment instance, MSSFacade mssFacade) {
    instance.mssFacade = mssFacade;
  }

  public static void injectMssLocationHelper(MSSConfirmStoreFragment instance,
      MSSLocationHelper mssLocationHelper) {
    instance.mssLocationHelper = mssLocationHelper;
  }

  public static void injectUserLocationProvider(MSSConfirmStoreFragment instance,
      UserLocationProvider userLocationProvider) {
    instance.userLocationProvider = userLocationProvider;
  }

  public static void injectViewManager(MSSConfirmStoreFragment instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }
}
