/*
 * Fills the dependency fields of a CustomerCardFragment that already exists, rather than building
 * one. The constructor stores twenty providers, one for each fragment field. The two create
 * overloads accept either Dagger or javax.inject providers; the javax ones are wrapped so that
 * every field holds the same provider type. injectMembers calls get() on each provider in a fixed
 * order and hands the result to a static inject method, which writes straight into the fragment's
 * field. Because those methods assign fields from outside the fragment class, the fragment fields
 * must be visible within this package.
 */
package com.zalrelio.crm.ui.customercard.qr;

import com.zalrelio.common.OpenedFromOffersTabState;
import com.zalrelio.common.customercard.CustomerCardNavController;
import com.zalrelio.common.customercard.CustomerCardNavHandler;
import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.facade.privatra.PrivaTraAccountStateListener;
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager;
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager;
import com.zalrelio.common.facade.crm.shoppinghistory.GetDigitalReceiptToggleOnMessageEnabledUseCase;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.featureflags.KCardFeaturesManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.BrightnessManager;
import com.zalrelio.uicore.util.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCardFragment_MembersInjector implements MembersInjector<CustomerCardFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call. Whether the fragment gets a
   * fresh object or a shared one is decided by the scope of the provider's binding, not by this
   * class.
   */
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  /**
   * The field and the fragment member are named loyaltyInfo, while the type is
   * LoyaltyInformationManager.
   */
  private final Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider;

  private final Provider<BrightnessManager> brightnessManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CRMFacade> crmFacadeProvider;

  private final Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider;

  private final Provider<PrivaTraAccountStateListener> privaTraAccountStateListenerProvider;

  private final Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider;

  private final Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider;

  private final Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<KCardFeaturesManager> kCardFeaturesManagerProvider;

  private final Provider<GetDigitalReceiptToggleOnMessageEnabledUseCase> getDigitalReceiptToggleOnMessageEnabledUseCaseProvider;

  private final Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider;

  /**
   * The field is named as a navigator but its type is CustomerCardNavHandler. It feeds the
   * fragment field customerCardNavigator, which is separate from the CustomerCardNavController
   * supplied by customerCardNavControllerProvider.
   */
  private final Provider<CustomerCardNavHandler> customerCardNavigatorProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider;

  private final Provider<KLLoadingAnimation> kLLoadingAnimationProvider;

  private final Provider<CustomerCardNavController> customerCardNavControllerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * injectMembers runs. Parameter order here sets the order that both create overloads must
   * follow.
   */
  public CustomerCardFragment_MembersInjector(Provider<ViewManager> viewManagerProvider, Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider, Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider, Provider<BrightnessManager> brightnessManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<CRMFacade> crmFacadeProvider, Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider, Provider<PrivaTraAccountStateListener> privaTraAccountStateListenerProvider, Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider, Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider, Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<KCardFeaturesManager> kCardFeaturesManagerProvider, Provider<GetDigitalReceiptToggleOnMessageEnabledUseCase> getDigitalReceiptToggleOnMessageEnabledUseCaseProvider, Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider, Provider<CustomerCardNavHandler> customerCardNavigatorProvider, Provider<BottomNavigation> bottomNavigationProvider, Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider, Provider<KLLoadingAnimation> kLLoadingAnimationProvider, Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.loyaltyInfoManagerProvider = loyaltyInfoManagerProvider;
    this.brightnessManagerProvider = brightnessManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.crmFacadeProvider = crmFacadeProvider;
    this.privaTraPaymentControllerProvider = privaTraPaymentControllerProvider;
    this.privaTraAccountStateListenerProvider = privaTraAccountStateListenerProvider;
    this.privaTraAlwaysOnManagerProvider = privaTraAlwaysOnManagerProvider;
    this.digitalReceiptMessageSharedPrefManagerProvider = digitalReceiptMessageSharedPrefManagerProvider;
    this.digitalReceiptMessageManagerProvider = digitalReceiptMessageManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.kCardFeaturesManagerProvider = kCardFeaturesManagerProvider;
    this.getDigitalReceiptToggleOnMessageEnabledUseCaseProvider = getDigitalReceiptToggleOnMessageEnabledUseCaseProvider;
    this.customerCardFragmentsFactoryProvider = customerCardFragmentsFactoryProvider;
    this.customerCardNavigatorProvider = customerCardNavigatorProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.openedFromOffersTabStateProvider = openedFromOffersTabStateProvider;
    this.kLLoadingAnimationProvider = kLLoadingAnimationProvider;
    this.customerCardNavControllerProvider = customerCardNavControllerProvider;
  }

  /**
   * Passes its arguments straight through in constructor order. Two providers swapped by mistake
   * are rejected at compile time only when their type arguments differ, which holds for all
   * twenty.
   */
  public static MembersInjector<CustomerCardFragment> create(Provider<ViewManager> viewManagerProvider, Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider, Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider, Provider<BrightnessManager> brightnessManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<CRMFacade> crmFacadeProvider, Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider, Provider<PrivaTraAccountStateListener> privaTraAccountStateListenerProvider, Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider, Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider, Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<KCardFeaturesManager> kCardFeaturesManagerProvider, Provider<GetDigitalReceiptToggleOnMessageEnabledUseCase> getDigitalReceiptToggleOnMessageEnabledUseCaseProvider, Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider, Provider<CustomerCardNavHandler> customerCardNavigatorProvider, Provider<BottomNavigation> bottomNavigationProvider, Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider, Provider<KLLoadingAnimation> kLLoadingAnimationProvider, Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    return new CustomerCardFragment_MembersInjector(viewManagerProvider, loyaltyCustomerManagerProvider, loyaltyInfoManagerProvider, brightnessManagerProvider, imageLoaderProvider, crmFacadeProvider, privaTraPaymentControllerProvider, privaTraAccountStateListenerProvider, privaTraAlwaysOnManagerProvider, digitalReceiptMessageSharedPrefManagerProvider, digitalReceiptMessageManagerProvider, featuresManagerProvider, kCardFeaturesManagerProvider, getDigitalReceiptToggleOnMessageEnabledUseCaseProvider, customerCardFragmentsFactoryProvider, customerCardNavigatorProvider, bottomNavigationProvider, openedFromOffersTabStateProvider, kLLoadingAnimationProvider, customerCardNavControllerProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider. This lets the instance
   * serve callers on either provider API while its fields keep a single type. The wrapping adds
   * nothing to get(): each call still goes to the wrapped provider.
   */
  public static MembersInjector<CustomerCardFragment> create(javax.inject.Provider<ViewManager> viewManagerProvider, javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider, javax.inject.Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider, javax.inject.Provider<BrightnessManager> brightnessManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<CRMFacade> crmFacadeProvider, javax.inject.Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider, javax.inject.Provider<PrivaTraAccountStateListener> privaTraAccountStateListenerProvider, javax.inject.Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider, javax.inject.Provider<DigitalReceiptMessageSharedPrefManager> digitalReceiptMessageSharedPrefManagerProvider, javax.inject.Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider, javax.inject.Provider<FeaturesManager> featuresManagerProvider, javax.inject.Provider<KCardFeaturesManager> kCardFeaturesManagerProvider, javax.inject.Provider<GetDigitalReceiptToggleOnMessageEnabledUseCase> getDigitalReceiptToggleOnMessageEnabledUseCaseProvider, javax.inject.Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider, javax.inject.Provider<CustomerCardNavHandler> customerCardNavigatorProvider, javax.inject.Provider<BottomNavigation> bottomNavigationProvider, javax.inject.Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider, javax.inject.Provider<KLLoadingAnimation> kLLoadingAnimationProvider, javax.inject.Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    return new CustomerCardFragment_MembersInjector(Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(loyaltyInfoManagerProvider), Providers.asDaggerProvider(brightnessManagerProvider), Providers.asDaggerProvider(imageLoaderProvider), Providers.asDaggerProvider(crmFacadeProvider), Providers.asDaggerProvider(privaTraPaymentControllerProvider), Providers.asDaggerProvider(privaTraAccountStateListenerProvider), Providers.asDaggerProvider(privaTraAlwaysOnManagerProvider), Providers.asDaggerProvider(digitalReceiptMessageSharedPrefManagerProvider), Providers.asDaggerProvider(digitalReceiptMessageManagerProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(kCardFeaturesManagerProvider), Providers.asDaggerProvider(getDigitalReceiptToggleOnMessageEnabledUseCaseProvider), Providers.asDaggerProvider(customerCardFragmentsFactoryProvider), Providers.asDaggerProvider(customerCardNavigatorProvider), Providers.asDaggerProvider(bottomNavigationProvider), Providers.asDaggerProvider(openedFromOffersTabStateProvider), Providers.asDaggerProvider(kLLoadingAnimationProvider), Providers.asDaggerProvider(customerCardNavControllerProvider));
  }

  /**
   * Each static inject method is a plain field assignment with no null check, so passing null
   * leaves the fragment field null. Calling a method again overwrites the earlier value. These
   * methods can also set a single field without a provider, apart from injectMembers.
   */
  public static void injectPrivaTraAccountStateListener(CustomerCardFragment fragment, PrivaTraAccountStateListener privaTraAccountStateListener) {
    fragment.privaTraAccountStateListener = privaTraAccountStateListener;
  }

  public static void injectPrivaTraAlwaysOnManager(CustomerCardFragment fragment, PrivaTraAlwaysOnManager privaTraAlwaysOnManager) {
    fragment.privaTraAlwaysOnManager = privaTraAlwaysOnManager;
  }

  public static void injectPrivaTraPaymentController(CustomerCardFragment fragment, PrivaTraPaymentController privaTraPaymentController) {
    fragment.privaTraPaymentController = privaTraPaymentController;
  }

  /**
   * The static setters from here on are sorted by name, not by injection order. Only the sequence
   * of calls in injectMembers decides which field is filled first.
   */
  public static void injectBottomNavigation(CustomerCardFragment fragment, BottomNavigation bottomNavigation) {
    fragment.bottomNavigation = bottomNavigation;
  }

  public static void injectBrightnessManager(CustomerCardFragment fragment, BrightnessManager brightnessManager) {
    fragment.brightnessManager = brightnessManager;
  }

  public static void injectCrmFacade(CustomerCardFragment fragment, CRMFacade crmFacade) {
    fragment.crmFacade = crmFacade;
  }

  public static void injectCustomerCardFragmentsFactory(CustomerCardFragment fragment, CustomerCardFragmentsFactory customerCardFragmentsFactory) {
    fragment.customerCardFragmentsFactory = customerCardFragmentsFactory;
  }

  public static void injectCustomerCardNavController(CustomerCardFragment fragment, CustomerCardNavController customerCardNavController) {
    fragment.customerCardNavController = customerCardNavController;
  }

  /**
   * The method name says navigator, matching the fragment field, but it takes a
   * CustomerCardNavHandler.
   */
  public static void injectCustomerCardNavigator(CustomerCardFragment fragment, CustomerCardNavHandler customerCardNavigator) {
    fragment.customerCardNavigator = customerCardNavigator;
  }

  public static void injectDigitalReceiptMessageManager(CustomerCardFragment fragment, DigitalReceiptMessageManager digitalReceiptMessageManager) {
    fragment.digitalReceiptMessageManager = digitalReceiptMessageManager;
  }

  public static void injectDigitalReceiptMessageSharedPrefManager(CustomerCardFragment fragment, DigitalReceiptMessageSharedPrefManager digitalReceiptMessageSharedPrefManager) {
    fragment.digitalReceiptMessageSharedPrefManager = digitalReceiptMessageSharedPrefManager;
  }

  /**
   * FeaturesManager and KCardFeaturesManager are different types set by separate methods, and the
   * fragment holds both.
   */
  public static void injectFeaturesManager(CustomerCardFragment fragment, FeaturesManager featuresManager) {
    fragment.featuresManager = featuresManager;
  }

  public static void injectGetDigitalReceiptToggleOnMessageEnabledUseCase(CustomerCardFragment fragment, GetDigitalReceiptToggleOnMessageEnabledUseCase getDigitalReceiptToggleOnMessageEnabledUseCase) {
    fragment.getDigitalReceiptToggleOnMessageEnabledUseCase = getDigitalReceiptToggleOnMessageEnabledUseCase;
  }

  public static void injectImageLoader(CustomerCardFragment fragment, ImageLoader imageLoader) {
    fragment.imageLoader = imageLoader;
  }

  public static void injectKCardFeaturesManager(CustomerCardFragment fragment, KCardFeaturesManager kCardFeaturesManager) {
    fragment.kCardFeaturesManager = kCardFeaturesManager;
  }

  public static void injectKLLoadingAnimation(CustomerCardFragment fragment, KLLoadingAnimation kLLoadingAnimation) {
    fragment.kLLoadingAnimation = kLLoadingAnimation;
  }

  public static void injectLoyaltyCustomerManager(CustomerCardFragment fragment, LoyaltyCustomerManager loyaltyCustomerManager) {
    fragment.loyaltyCustomerManager = loyaltyCustomerManager;
  }

  public static void injectLoyaltyInfoManager(CustomerCardFragment fragment, LoyaltyInformationManager loyaltyInfoManager) {
    fragment.loyaltyInfoManager = loyaltyInfoManager;
  }

  public static void injectOpenedFromOffersTabState(CustomerCardFragment fragment, OpenedFromOffersTabState openedFromOffersTabState) {
    fragment.openedFromOffersTabState = openedFromOffersTabState;
  }

  public static void injectViewManager(CustomerCardFragment fragment, ViewManager viewManager) {
    fragment.viewManager = viewManager;
  }

  /**
   * Fields are filled in the constructor's parameter order, starting with viewManager and ending
   * with customerCardNavController. Each provider's get() runs just before its field is written.
   * If a get() throws, the fields already written stay set and the later ones stay unset. A null
   * fragment fails with a NullPointerException at the first assignment, after
   * viewManagerProvider.get() has already run.
   */
  @Override
  public void injectMembers(CustomerCardFragment fragment) {
    // Each line evaluates the provider first and the assignment second. Moving a line changes only
    // the order in which providers are invoked, which matters only if one provider's get() has
    // side effects on another.
    injectViewManager(fragment, this.viewManagerProvider.get());
    injectLoyaltyCustomerManager(fragment, this.loyaltyCustomerManagerProvider.get());
    injectLoyaltyInfoManager(fragment, this.loyaltyInfoManagerProvider.get());
    injectBrightnessManager(fragment, this.brightnessManagerProvider.get());
    injectImageLoader(fragment, this.imageLoaderProvider.get());
    injectCrmFacade(fragment, this.crmFacadeProvider.get());
    // The three PrivaTra dependencies are resolved one after another: the payment controller, then
    // the account-state listener, then the always-on manager.
    injectPrivaTraPaymentController(fragment, this.privaTraPaymentControllerProvider.get());
    injectPrivaTraAccountStateListener(fragment, this.privaTraAccountStateListenerProvider.get());
    injectPrivaTraAlwaysOnManager(fragment, this.privaTraAlwaysOnManagerProvider.get());
    injectDigitalReceiptMessageSharedPrefManager(fragment, this.digitalReceiptMessageSharedPrefManagerProvider.get());
    injectDigitalReceiptMessageManager(fragment, this.digitalReceiptMessageManagerProvider.get());
    injectFeaturesManager(fragment, this.featuresManagerProvider.get());
    injectKCardFeaturesManager(fragment, this.kCardFeaturesManagerProvider.get());
    injectGetDigitalReceiptToggleOnMessageEnabledUseCase(fragment, this.getDigitalReceiptToggleOnMessageEnabledUseCaseProvider.get());
    injectCustomerCardFragmentsFactory(fragment, this.customerCardFragmentsFactoryProvider.get());
    // The value from the CustomerCardNavHandler provider ends up in the fragment's
    // customerCardNavigator field.
    injectCustomerCardNavigator(fragment, this.customerCardNavigatorProvider.get());
    injectBottomNavigation(fragment, this.bottomNavigationProvider.get());
    injectOpenedFromOffersTabState(fragment, this.openedFromOffersTabStateProvider.get());
    injectKLLoadingAnimation(fragment, this.kLLoadingAnimationProvider.get());
    // This is the last field written. Once this line returns, all twenty fragment fields hold the
    // values their providers returned during this call.
    injectCustomerCardNavController(fragment, this.customerCardNavControllerProvider.get());
  }
}
