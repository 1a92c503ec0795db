/*
 * Fills the dependency fields of an already constructed CustomerCardTopFragment, with one provider
 * per field. injectMembers pulls a value from each of the eight providers in a fixed order and
 * writes it straight into the matching fragment field through a static inject method, so those
 * fields must stay visible to this package. The static inject methods can also be called on their
 * own to set a single field without touching the others.
 */
package com.zalrelio.crm.ui.customercard.qr;

import com.zalrelio.common.OpenedFromOffersTabState;
import com.zalrelio.common.customercard.CustomerCardNavController;
import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.BrightnessManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds providers rather than values, so each injection asks them afresh and two fragments get
 * whatever the providers hand out at that moment.
 */
public final class CustomerCardTopFragment_MembersInjector implements MembersInjector<CustomerCardTopFragment> {
  /**
   * Provider for the fragment's viewManager field; the other seven fields follow the same pattern,
   * one provider per injected field.
   */
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<CRMFacade> crmFacadeProvider;

  private final Provider<BrightnessManager> brightnessManagerProvider;

  private final Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  /**
   * Like the other providers, this one is queried exactly once per injectMembers call.
   */
  private final Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider;

  private final Provider<CustomerCardNavController> customerCardNavControllerProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed when injectMembers
   * calls get() on it.
   */
  public CustomerCardTopFragment_MembersInjector(Provider<ViewManager> viewManagerProvider,
      Provider<CRMFacade> crmFacadeProvider, Provider<BrightnessManager> brightnessManagerProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.crmFacadeProvider = crmFacadeProvider;
    this.brightnessManagerProvider = brightnessManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.openedFromOffersTabStateProvider = openedFromOffersTabStateProvider;
    this.customerCardNavControllerProvider = customerCardNavControllerProvider;
  }

  /**
   * Dagger-provider overload; the providers are stored as given.
   */
  public static MembersInjector<CustomerCardTopFragment> create(
      Provider<ViewManager> viewManagerProvider, Provider<CRMFacade> crmFacadeProvider,
      Provider<BrightnessManager> brightnessManagerProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    return new CustomerCardTopFragment_MembersInjector(viewManagerProvider, crmFacadeProvider, brightnessManagerProvider, analyticsHelperProvider, bottomNavigationProvider, featuresManagerProvider, openedFromOffersTabStateProvider, customerCardNavControllerProvider);
  }

  public static MembersInjector<CustomerCardTopFragment> create(
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<CRMFacade> crmFacadeProvider,
      javax.inject.Provider<BrightnessManager> brightnessManagerProvider,
      javax.inject.Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      javax.inject.Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the stored type is
    // the same whichever overload is used.
    return new CustomerCardTopFragment_MembersInjector(Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(crmFacadeProvider), Providers.asDaggerProvider(brightnessManagerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(bottomNavigationProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(openedFromOffersTabStateProvider), Providers.asDaggerProvider(customerCardNavControllerProvider));
  }

  @Override
  public void injectMembers(CustomerCardTopFragment instance) {
    // Fields are set in this order, viewManager first and customerCardNavController last; if a
    // provider throws midway, the fields set before it keep their new values and the rest keep
    // whatever they held before. Calling this again overwrites every field.
    injectViewManager(instance, viewManagerProvider.get());
    injectCrmFacade(instance, crmFacadeProvider.get());
    injectBrightnessManager(instance, brightnessManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectBottomNavigation(instance, bottomNavigationProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectOpenedFromOffersTabState(instance, openedFromOffersTabStateProvider.get());
    injectCustomerCardNavController(instance, customerCardNavControllerProvider.get());
  }

  public static void injectViewManager(CustomerCardTopFragment instance, ViewManager viewManager) {
    // Plain field write with no null check, so a null from the provider leaves the field null.
    instance.viewManager = viewManager;
  }

  public static void injectCrmFacade(CustomerCardTopFragment instance, CRMFacade crmFacade) {
    instance.crmFacade = crmFacade;
  }

  public static void injectBrightnessManager(CustomerCardTopFragment instance,
      BrightnessManager brightnessManager) {
    instance.brightnessManager = brightnessManager;
  }

  public static void injectAnalyticsHelper(CustomerCardTopFragment instance,
      CustomerCardAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectBottomNavigation(CustomerCardTopFragment instance,
      BottomNavigation bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }

  public static void injectFeaturesManager(CustomerCardTopFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectOpenedFromOffersTabState(CustomerCardTopFragment instance,
      OpenedFromOffersTabState openedFromOffersTabState) {
    // Like the other inject methods, this replaces any earlier value with the object its provider
    // handed over.
    instance.openedFromOffersTabState = openedFromOffersTabState;
  }

  public static void injectCustomerCardNavController(CustomerCardTopFragment instance,
      CustomerCardNavController customerCardNavController) {
    // Written last by injectMembers, so it stays unset if any earlier provider throws.
    instance.customerCardNavController = customerCardNavController;
  }
}
