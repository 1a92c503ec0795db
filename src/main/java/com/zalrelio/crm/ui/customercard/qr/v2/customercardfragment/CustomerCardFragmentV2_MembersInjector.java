/*
 * Fills twelve fields of an already constructed CustomerCardFragmentV2, one from each provider.
 * The constructor or a create overload stores the providers. injectMembers then asks each provider
 * for a value in a fixed order and writes it through a static helper that assigns one field. The
 * fragment's fields stay null until injectMembers has run, so fragment code that reads them
 * earlier sees null. The helpers assign the fields directly, so those fields must stay visible to
 * this package and must not be private.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.customercardfragment;

import com.zalrelio.common.OpenedFromOffersTabState;
import com.zalrelio.common.customercard.CustomerCardNavController;
import com.zalrelio.common.customercard.CustomerCardNavHandler;
import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory;
import com.zalrelio.crm.ui.customercard.qr.v2.utils.KCardBackgroundLoader;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.BrightnessManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only the twelve final provider references. One injector can therefore fill any number of
 * fragments, and each fragment receives whatever its providers return at the time of that call.
 */
public final class CustomerCardFragmentV2_MembersInjector implements MembersInjector<CustomerCardFragmentV2> {
  private final Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider;

  private final Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider;

  private final Provider<KCardBackgroundLoader> kCardBackgroundLoaderProvider;

  private final Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider;

  private final Provider<BrightnessManager> brightnessManagerProvider;

  private final Provider<CustomerCardNavController> customerCardNavControllerProvider;

  /**
   * The field and its helper use the name customerCardNavigator, but the type is
   * CustomerCardNavHandler. Code that searches by type must look for CustomerCardNavHandler, not a
   * navigator type.
   */
  private final Provider<CustomerCardNavHandler> customerCardNavigatorProvider;

  private final Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  /**
   * Only stores the providers. None of them is called here, so no dependency is resolved until
   * injectMembers runs.
   */
  public CustomerCardFragmentV2_MembersInjector(
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider,
      Provider<KCardBackgroundLoader> kCardBackgroundLoaderProvider,
      Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider,
      Provider<BrightnessManager> brightnessManagerProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider,
      Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<BottomNavigation> bottomNavigationProvider) {
    this.customerCardFragmentsFactoryProvider = customerCardFragmentsFactoryProvider;
    this.digitalReceiptMessageSharedPrefManagerProvider = digitalReceiptMessageSharedPrefManagerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.digitalReceiptMessageManagerProvider = digitalReceiptMessageManagerProvider;
    this.kCardBackgroundLoaderProvider = kCardBackgroundLoaderProvider;
    this.digitalReceiptMessageTalkBackHelperProvider = digitalReceiptMessageTalkBackHelperProvider;
    this.brightnessManagerProvider = brightnessManagerProvider;
    this.customerCardNavControllerProvider = customerCardNavControllerProvider;
    this.customerCardNavigatorProvider = customerCardNavigatorProvider;
    this.openedFromOffersTabStateProvider = openedFromOffersTabStateProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
  }

  /**
   * Takes dagger.internal providers and passes them to the constructor unchanged. The parameter
   * order must match the constructor exactly, because several parameters would still compile if
   * swapped only when their types coincide, and here each type is distinct, so a wrong order fails
   * to compile.
   */
  public static MembersInjector<CustomerCardFragmentV2> create(
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider,
      Provider<KCardBackgroundLoader> kCardBackgroundLoaderProvider,
      Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider,
      Provider<BrightnessManager> brightnessManagerProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider,
      Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      Provider<ViewManager> viewManagerProvider, Provider<BottomNavigation> bottomNavigationProvider) {
    return new CustomerCardFragmentV2_MembersInjector(customerCardFragmentsFactoryProvider, digitalReceiptMessageSharedPrefManagerProvider, loyaltyCustomerManagerProvider, digitalReceiptMessageManagerProvider, kCardBackgroundLoaderProvider, digitalReceiptMessageTalkBackHelperProvider, brightnessManagerProvider, customerCardNavControllerProvider, customerCardNavigatorProvider, openedFromOffersTabStateProvider, viewManagerProvider, bottomNavigationProvider);
  }

  /**
   * Takes javax.inject providers, so callers holding that provider type can still build an
   * injector.
   */
  public static MembersInjector<CustomerCardFragmentV2> create(
      javax.inject.Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      javax.inject.Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider,
      javax.inject.Provider<KCardBackgroundLoader> kCardBackgroundLoaderProvider,
      javax.inject.Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider,
      javax.inject.Provider<BrightnessManager> brightnessManagerProvider,
      javax.inject.Provider<CustomerCardNavController> customerCardNavControllerProvider,
      javax.inject.Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      javax.inject.Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider) {
    // Each provider is wrapped with Providers.asDaggerProvider so that all stored fields share the
    // dagger.internal.Provider type that injectMembers reads.
    return new CustomerCardFragmentV2_MembersInjector(Providers.asDaggerProvider(customerCardFragmentsFactoryProvider), Providers.asDaggerProvider(digitalReceiptMessageSharedPrefManagerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(digitalReceiptMessageManagerProvider), Providers.asDaggerProvider(kCardBackgroundLoaderProvider), Providers.asDaggerProvider(digitalReceiptMessageTalkBackHelperProvider), Providers.asDaggerProvider(brightnessManagerProvider), Providers.asDaggerProvider(customerCardNavControllerProvider), Providers.asDaggerProvider(customerCardNavigatorProvider), Providers.asDaggerProvider(openedFromOffersTabStateProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(bottomNavigationProvider));
  }

  /**
   * Each field is filled only after its provider's get() returns. If a provider throws part way
   * through, the fields assigned before it keep their new values and the rest keep whatever they
   * held before the call. Repeating the call overwrites all twelve fields with fresh provider
   * results.
   */
  @Override
  public void injectMembers(CustomerCardFragmentV2 instance) {
    // The order of these twelve calls is the order in which providers are asked for values. This
    // matters only if a provider's get() has side effects that other providers depend on.
    injectCustomerCardFragmentsFactory(instance, customerCardFragmentsFactoryProvider.get());
    injectDigitalReceiptMessageSharedPrefManager(instance, digitalReceiptMessageSharedPrefManagerProvider.get());
    injectLoyaltyCustomerManager(instance, loyaltyCustomerManagerProvider.get());
    injectDigitalReceiptMessageManager(instance, digitalReceiptMessageManagerProvider.get());
    injectKCardBackgroundLoader(instance, kCardBackgroundLoaderProvider.get());
    injectDigitalReceiptMessageTalkBackHelper(instance, digitalReceiptMessageTalkBackHelperProvider.get());
    injectBrightnessManager(instance, brightnessManagerProvider.get());
    injectCustomerCardNavController(instance, customerCardNavControllerProvider.get());
    injectCustomerCardNavigator(instance, customerCardNavigatorProvider.get());
    injectOpenedFromOffersTabState(instance, openedFromOffersTabStateProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    // Last assignment. When injectMembers returns normally, all twelve fields have been written.
    injectBottomNavigation(instance, bottomNavigationProvider.get());
  }

  /**
   * Each static inject helper sets a single field with no null check, so passing null leaves that
   * field null. A helper can be called on its own to set one dependency without building the whole
   * injector.
   */
  public static void injectCustomerCardFragmentsFactory(CustomerCardFragmentV2 instance,
      CustomerCardFragmentsFactory customerCardFragmentsFactory) {
    instance.customerCardFragmentsFactory = customerCardFragmentsFactory;
  }

  public static void injectDigitalReceiptMessageSharedPrefManager(CustomerCardFragmentV2 instance,
      DigitalReceiptMessageSharedPrefManager digitalReceiptMessageSharedPrefManager) {
    instance.digitalReceiptMessageSharedPrefManager = digitalReceiptMessageSharedPrefManager;
  }

  public static void injectLoyaltyCustomerManager(CustomerCardFragmentV2 instance,
      LoyaltyCustomerManager loyaltyCustomerManager) {
    instance.loyaltyCustomerManager = loyaltyCustomerManager;
  }

  public static void injectDigitalReceiptMessageManager(CustomerCardFragmentV2 instance,
      DigitalReceiptMessageManager digitalReceiptMessageManager) {
    instance.digitalReceiptMessageManager = digitalReceiptMessageManager;
  }

  public static void injectKCardBackgroundLoader(CustomerCardFragmentV2 instance,
      KCardBackgroundLoader kCardBackgroundLoader) {
    instance.kCardBackgroundLoader = kCardBackgroundLoader;
  }

  public static void injectDigitalReceiptMessageTalkBackHelper(CustomerCardFragmentV2 instance,
      DigitalReceiptMessageTalkBackHelper digitalReceiptMessageTalkBackHelper) {
    instance.digitalReceiptMessageTalkBackHelper = digitalReceiptMessageTalkBackHelper;
  }

  public static void injectBrightnessManager(CustomerCardFragmentV2 instance,
      BrightnessManager brightnessManager) {
    instance.brightnessManager = brightnessManager;
  }

  public static void injectCustomerCardNavController(CustomerCardFragmentV2 instance,
      CustomerCardNavController customerCardNavController) {
    instance.customerCardNavController = customerCardNavController;
  }

  /**
   * Writes to the customerCardNavigator field even though the value's type is
   * CustomerCardNavHandler. The field name and type come from the fragment and are used here as
   * they stand.
   */
  public static void injectCustomerCardNavigator(CustomerCardFragmentV2 instance,
      CustomerCardNavHandler customerCardNavigator) {
    instance.customerCardNavigator = customerCardNavigator;
  }

  public static void injectOpenedFromOffersTabState(CustomerCardFragmentV2 instance,
      OpenedFromOffersTabState openedFromOffersTabState) {
    instance.openedFromOffersTabState = openedFromOffersTabState;
  }

  /**
   * Fits on one line only because of its short parameter list. It behaves like the other helpers
   * and overwrites any earlier value.
   */
  public static void injectViewManager(CustomerCardFragmentV2 instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  /**
   * The bottomNavigation field is the last one injectMembers fills. A fragment that reads it
   * during setup must run that code only after injection.
   */
  public static void injectBottomNavigation(CustomerCardFragmentV2 instance,
      BottomNavigation bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }
}
