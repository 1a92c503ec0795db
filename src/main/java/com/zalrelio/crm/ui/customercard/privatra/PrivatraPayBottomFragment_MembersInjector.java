/*
 * Fills six dependency fields of a PrivatraPayBottomFragment that already exists. injectMembers
 * asks each stored provider for a value and writes it into the fragment through one static setter
 * per field. The setters assign the fields directly, so those fields must be reachable from this
 * package, and any setter can be called alone to set a single field. The create overloads build
 * the injector from either Dagger or javax.inject providers, and the constructor only stores them.
 */
package com.zalrelio.crm.ui.customercard.privatra;

import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.featureflags.KCardFeaturesManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

/**
 * Holds no fragment state of its own. One injector can fill any number of fragments, and each call
 * resolves its providers again.
 */
public final class PrivatraPayBottomFragment_MembersInjector implements MembersInjector<PrivatraPayBottomFragment> {

  /**
   * Provider fields are final and read only in injectMembers, in the same order they are declared
   * here.
   */
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  private final Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<KCardFeaturesManager> kCardFeaturesManagerProvider;

  public PrivatraPayBottomFragment_MembersInjector(
      Provider<ViewManager> viewManagerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<KCardFeaturesManager> kCardFeaturesManagerProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.customerCardFragmentsFactoryProvider = customerCardFragmentsFactoryProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.kCardFeaturesManagerProvider = kCardFeaturesManagerProvider;
  }

  public static MembersInjector<PrivatraPayBottomFragment> create(
      javax.inject.Provider<ViewManager> viewManagerProvider, 
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider, 
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider, 
      javax.inject.Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider, 
      javax.inject.Provider<FeaturesManager> featuresManagerProvider, 
      javax.inject.Provider<KCardFeaturesManager> kCardFeaturesManagerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider in the constructor's
    // parameter order. The result is returned as the MembersInjector interface rather than the
    // concrete class.
    return new PrivatraPayBottomFragment_MembersInjector(Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(analyticsEventControllerProvider), Providers.asDaggerProvider(customerCardFragmentsFactoryProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(kCardFeaturesManagerProvider));
  }

  public static MembersInjector<PrivatraPayBottomFragment> create(
      Provider<ViewManager> viewManagerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<KCardFeaturesManager> kCardFeaturesManagerProvider) {
    return new PrivatraPayBottomFragment_MembersInjector(viewManagerProvider, loyaltyCustomerManagerProvider, analyticsEventControllerProvider, customerCardFragmentsFactoryProvider, featuresManagerProvider, kCardFeaturesManagerProvider);
  }

  /**
   * Must run on a fragment before it uses any of these six fields. Nothing here checks whether a
   * field was already set, so a second call overwrites all six with fresh provider values.
   */
  @Override
  public void injectMembers(PrivatraPayBottomFragment instance) {
    // Fields are filled one at a time in this order. If a provider's get() throws, the fields set
    // before it keep their new values and the rest stay as they were on the fragment.
    injectViewManager(instance, viewManagerProvider.get());
    injectLoyaltyCustomerManager(instance, loyaltyCustomerManagerProvider.get());
    injectAnalyticsEventController(instance, analyticsEventControllerProvider.get());
    injectCustomerCardFragmentsFactory(instance, customerCardFragmentsFactoryProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectKCardFeaturesManager(instance, kCardFeaturesManagerProvider.get());
  }

  public static void injectAnalyticsEventController(PrivatraPayBottomFragment instance,
      AnalyticsEventController analyticsEventController) {
    // Writes the field directly with no null check, so a null argument leaves the fragment's field
    // null.
    instance.analyticsEventController = analyticsEventController;
  }

  public static void injectCustomerCardFragmentsFactory(PrivatraPayBottomFragment instance,
      CustomerCardFragmentsFactory customerCardFragmentsFactory) {
    instance.customerCardFragmentsFactory = customerCardFragmentsFactory;
  }

  public static void injectFeaturesManager(PrivatraPayBottomFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectKCardFeaturesManager(PrivatraPayBottomFragment instance,
      KCardFeaturesManager kCardFeaturesManager) {
    instance.kCardFeaturesManager = kCardFeaturesManager;
  }

  public static void injectLoyaltyCustomerManager(PrivatraPayBottomFragment instance,
      LoyaltyCustomerManager loyaltyCustomerManager) {
    instance.loyaltyCustomerManager = loyaltyCustomerManager;
  }

  public static void injectViewManager(PrivatraPayBottomFragment instance,
      ViewManager viewManager) {
    // Like the other setters, this touches only its own field, so it can set the ViewManager
    // without resolving the other five dependencies.
    instance.viewManager = viewManager;
  }
}
