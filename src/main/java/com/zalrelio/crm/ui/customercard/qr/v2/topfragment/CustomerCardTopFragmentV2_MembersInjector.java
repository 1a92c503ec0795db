/*
 * Sets the seven injected fields of a CustomerCardTopFragmentV2 by assigning them directly. Each
 * dependency has its own Provider held in a final field. injectMembers asks each provider for one
 * value per call and passes it to a matching static inject method, which only does the assignment.
 * The two create overloads build the injector from either dagger.internal.Provider or
 * javax.inject.Provider, and the javax variants are wrapped first so both paths store the same
 * provider type.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment;

import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.core.common.api.XtraFeaturesManager;
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCardTopFragmentV2_MembersInjector implements MembersInjector<CustomerCardTopFragmentV2> {
  /**
   * Providers are kept rather than resolved values, so every injectMembers call asks each provider
   * again; whether that returns a fresh or a shared object depends on how the provider is bound.
   */
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<CRMFacade> crmFacadeProvider;

  private final Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider;

  private final Provider<XtraFeaturesManager> xtraFeaturesManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  /**
   * Stores the seven providers exactly as passed, with no null checks; a null provider only fails
   * later, when injectMembers calls get on it.
   */
  public CustomerCardTopFragmentV2_MembersInjector(Provider<ViewManager> viewManagerProvider,
      Provider<CRMFacade> crmFacadeProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.crmFacadeProvider = crmFacadeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.digitalReceiptMessageTalkBackHelperProvider = digitalReceiptMessageTalkBackHelperProvider;
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  public static MembersInjector<CustomerCardTopFragmentV2> create(
      Provider<ViewManager> viewManagerProvider, Provider<CRMFacade> crmFacadeProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    // Passes the providers straight through in constructor order; swapping two arguments of the
    // same generic shape would not compile, since each position has a distinct type parameter.
    return new CustomerCardTopFragmentV2_MembersInjector(viewManagerProvider, crmFacadeProvider, analyticsHelperProvider, bottomNavigationProvider, digitalReceiptMessageTalkBackHelperProvider, xtraFeaturesManagerProvider, featuresManagerProvider);
  }

  /**
   * Accepts javax.inject.Provider instances and adapts each through Providers.asDaggerProvider, so
   * an injector built here behaves the same as one from the other create overload.
   */
  public static MembersInjector<CustomerCardTopFragmentV2> create(
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<CRMFacade> crmFacadeProvider,
      javax.inject.Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider,
      javax.inject.Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider,
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider) {
    return new CustomerCardTopFragmentV2_MembersInjector(Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(crmFacadeProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(bottomNavigationProvider), Providers.asDaggerProvider(digitalReceiptMessageTalkBackHelperProvider), Providers.asDaggerProvider(xtraFeaturesManagerProvider), Providers.asDaggerProvider(featuresManagerProvider));
  }

  @Override
  public void injectMembers(CustomerCardTopFragmentV2 instance) {
    injectViewManager(instance, viewManagerProvider.get());
    injectCrmFacade(instance, crmFacadeProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectBottomNavigation(instance, bottomNavigationProvider.get());
    injectDigitalReceiptMessageTalkBackHelper(instance, digitalReceiptMessageTalkBackHelperProvider.get());
    injectXtraFeaturesManager(instance, xtraFeaturesManagerProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
  }

  /**
   * Each static inject method writes to the fragment field of the same name, so that field must
   * not be private. Renaming it or making it private breaks this assignment.
   */
  public static void injectAnalyticsHelper(CustomerCardTopFragmentV2 instance,
      CustomerCardAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectBottomNavigation(CustomerCardTopFragmentV2 instance,
      BottomNavigation bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }

  /**
   * Can also be called on its own to set just the crmFacade field without touching the other six.
   */
  public static void injectCrmFacade(CustomerCardTopFragmentV2 instance, CRMFacade crmFacade) {
    instance.crmFacade = crmFacade;
  }

  public static void injectDigitalReceiptMessageTalkBackHelper(
      CustomerCardTopFragmentV2 instance,
      DigitalReceiptMessageTalkBackHelper digitalReceiptMessageTalkBackHelper) {
    instance.digitalReceiptMessageTalkBackHelper = digitalReceiptMessageTalkBackHelper;
  }

  public static void injectFeaturesManager(CustomerCardTopFragmentV2 instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectViewManager(CustomerCardTopFragmentV2 instance,
      ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  public static void injectXtraFeaturesManager(CustomerCardTopFragmentV2 instance,
      XtraFeaturesManager xtraFeaturesManager) {
    // Last in the injectMembers order, so by the time xtraFeaturesManager is assigned, every other
    // field on the instance has already been set.
    instance.xtraFeaturesManager = xtraFeaturesManager;
  }
}
