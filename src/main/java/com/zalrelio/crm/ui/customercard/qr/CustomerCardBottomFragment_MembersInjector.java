/*
 * Fills the dependency fields of a CustomerCardBottomFragment after the fragment object already
 * exists, following Dagger's MembersInjector contract. Either create factory captures twenty-three
 * providers into final fields. injectMembers then calls get() on each provider in a fixed order
 * and hands each value to a public static inject method, which writes it into one field of the
 * fragment. The inject methods keep no state and can also be called on their own to set a single
 * field. The injector holds no reference to any fragment, so one instance can fill any number of
 * fragments.
 */
package com.zalrelio.crm.ui.customercard.qr;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.customercard.CustomerCardNavController;
import com.zalrelio.common.customercard.CustomerCardNavHandler;
import com.zalrelio.common.facade.privatra.PrivaTraAccountStateListener;
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager;
import com.zalrelio.common.facade.payment.MPayPushTokenHelperFacade;
import com.zalrelio.common.facade.payment.PaymentWrapper;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper;
import com.zalrelio.crm.business.coupons.CouponsRepository;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.snackbar.KSnackbarManager;
import com.zalrelio.uicore.util.BrightnessManager;
import com.zalrelio.util.flow.IoDispatcher;
import com.zalrelio.util.flow.MainDispatcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences unchecked and raw-type warnings for the whole class; it changes no behaviour, so
 * removing it only brings those warnings back.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerCardBottomFragment_MembersInjector implements MembersInjector<CustomerCardBottomFragment> {
  // Each provider field is set once by the constructor and never reassigned, and each one feeds
  // exactly one inject method whose target field has the same name without the Provider suffix.
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<CRMFacade> crmFacadeProvider;

  private final Provider<BrightnessManager> brightnessManagerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<MPayPushTokenHelperFacade> mPayPushTokenHelperProvider;

  private final Provider<CouponsRepository> couponsRepositoryProvider;

  private final Provider<KLLoadingAnimation> kLLoadingAnimationProvider;

  private final Provider<KSnackbarManager> kSnackbarManagerProvider;

  private final Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider;

  private final Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<PrivaTraAccountStateListener> privaTraAccountStateListenerProvider;

  private final Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider;

  private final Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider;

  private final Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  private final Provider<PaymentWrapper> paymentWrapperProvider;

  private final Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider;

  // Typed CustomerCardNavHandler, yet the fragment field it fills is named customerCardNavigator;
  // the type, not the name, decides which binding supplies it.
  private final Provider<CustomerCardNavHandler> customerCardNavigatorProvider;

  // Shares the CoroutineDispatcher type with mainDispatcherProvider, so the compiler cannot tell
  // the two apart when they are passed in; only their position in the argument list keeps the I/O
  // dispatcher out of the main dispatcher's field.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Read only by injectMembers and handed to injectMainDispatcher, whose MainDispatcher qualifier
  // marks the binding it expects.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CustomerCardNavController> customerCardNavControllerProvider;

  // Takes the providers positionally in the same order as the fields and stores them without
  // calling get(), so no dependency is created until injectMembers runs. Swapping two arguments of
  // different types fails to compile, but swapping the two CoroutineDispatcher arguments compiles
  // and silently exchanges the dispatchers.
  public CustomerCardBottomFragment_MembersInjector(Provider<ViewManager> viewManagerProvider,
      Provider<CRMFacade> crmFacadeProvider, Provider<BrightnessManager> brightnessManagerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<MPayPushTokenHelperFacade> mPayPushTokenHelperProvider,
      Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      Provider<KSnackbarManager> kSnackbarManagerProvider,
      Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<PrivaTraAccountStateListener> privaTraAccountStateListenerProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider, Provider<CoreConfig> coreConfigProvider,
      Provider<PaymentWrapper> paymentWrapperProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    // Plain assignments with no checks: a null provider is accepted here and only shows up later
    // as a NullPointerException at its get() call in injectMembers.
    this.viewManagerProvider = viewManagerProvider;
    this.crmFacadeProvider = crmFacadeProvider;
    this.brightnessManagerProvider = brightnessManagerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.mPayPushTokenHelperProvider = mPayPushTokenHelperProvider;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.kLLoadingAnimationProvider = kLLoadingAnimationProvider;
    this.kSnackbarManagerProvider = kSnackbarManagerProvider;
    this.loyaltyInfoManagerProvider = loyaltyInfoManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.privaTraAccountStateListenerProvider = privaTraAccountStateListenerProvider;
    this.privaTraPaymentControllerProvider = privaTraPaymentControllerProvider;
    this.privaTraAlwaysOnManagerProvider = privaTraAlwaysOnManagerProvider;
    this.privaTraAnalyticsManagerProvider = privaTraAnalyticsManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.paymentWrapperProvider = paymentWrapperProvider;
    this.customerCardFragmentsFactoryProvider = customerCardFragmentsFactoryProvider;
    this.customerCardNavigatorProvider = customerCardNavigatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.customerCardNavControllerProvider = customerCardNavControllerProvider;
  }

  // Factory for callers that already hold dagger.internal.Provider instances; it forwards them
  // unchanged to the constructor, so its parameter order must stay identical to the constructor's.
  public static MembersInjector<CustomerCardBottomFragment> create(
      Provider<ViewManager> viewManagerProvider, Provider<CRMFacade> crmFacadeProvider,
      Provider<BrightnessManager> brightnessManagerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<MPayPushTokenHelperFacade> mPayPushTokenHelperProvider,
      Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      Provider<KSnackbarManager> kSnackbarManagerProvider,
      Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<PrivaTraAccountStateListener> privaTraAccountStateListenerProvider,
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider, Provider<CoreConfig> coreConfigProvider,
      Provider<PaymentWrapper> paymentWrapperProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    return new CustomerCardBottomFragment_MembersInjector(viewManagerProvider, crmFacadeProvider, brightnessManagerProvider, loyaltyCustomerManagerProvider, mPayPushTokenHelperProvider, couponsRepositoryProvider, kLLoadingAnimationProvider, kSnackbarManagerProvider, loyaltyInfoManagerProvider, analyticsHelperProvider, privaTraManagerProvider, privaTraAccountStateListenerProvider, privaTraPaymentControllerProvider, privaTraAlwaysOnManagerProvider, privaTraAnalyticsManagerProvider, featuresManagerProvider, coreConfigProvider, paymentWrapperProvider, customerCardFragmentsFactoryProvider, customerCardNavigatorProvider, ioDispatcherProvider, mainDispatcherProvider, customerCardNavControllerProvider);
  }

  // Overload for javax.inject.Provider arguments, in the same order as the other factory; each
  // argument is adapted with Providers.asDaggerProvider, so the injector only ever stores
  // dagger.internal.Provider fields.
  public static MembersInjector<CustomerCardBottomFragment> create(
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<CRMFacade> crmFacadeProvider,
      javax.inject.Provider<BrightnessManager> brightnessManagerProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<MPayPushTokenHelperFacade> mPayPushTokenHelperProvider,
      javax.inject.Provider<CouponsRepository> couponsRepositoryProvider,
      javax.inject.Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      javax.inject.Provider<KSnackbarManager> kSnackbarManagerProvider,
      javax.inject.Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      javax.inject.Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<PrivaTraAccountStateListener> privaTraAccountStateListenerProvider,
      javax.inject.Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider,
      javax.inject.Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider,
      javax.inject.Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider,
      javax.inject.Provider<PaymentWrapper> paymentWrapperProvider,
      javax.inject.Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      javax.inject.Provider<CustomerCardNavHandler> customerCardNavigatorProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider,
      javax.inject.Provider<CustomerCardNavController> customerCardNavControllerProvider) {
    // Adaptation happens once here at creation, not on every injection, so each later
    // injectMembers call works on the already adapted providers.
    return new CustomerCardBottomFragment_MembersInjector(Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(crmFacadeProvider), Providers.asDaggerProvider(brightnessManagerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(mPayPushTokenHelperProvider), Providers.asDaggerProvider(couponsRepositoryProvider), Providers.asDaggerProvider(kLLoadingAnimationProvider), Providers.asDaggerProvider(kSnackbarManagerProvider), Providers.asDaggerProvider(loyaltyInfoManagerProvider), Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(privaTraAccountStateListenerProvider), Providers.asDaggerProvider(privaTraPaymentControllerProvider), Providers.asDaggerProvider(privaTraAlwaysOnManagerProvider), Providers.asDaggerProvider(privaTraAnalyticsManagerProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(coreConfigProvider), Providers.asDaggerProvider(paymentWrapperProvider), Providers.asDaggerProvider(customerCardFragmentsFactoryProvider), Providers.asDaggerProvider(customerCardNavigatorProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider), Providers.asDaggerProvider(customerCardNavControllerProvider));
  }

  // Needs a non-null fragment: the first provider's get() still runs, then writing the field
  // throws a NullPointerException. Fields are filled top to bottom with one get() per provider per
  // call; if a get() throws, the fields above it are already set and the rest keep their old
  // values. Calling this twice on one fragment overwrites every field with whatever the providers
  // return the second time.
  @Override
  public void injectMembers(CustomerCardBottomFragment instance) {
    injectViewManager(instance, viewManagerProvider.get());
    injectCrmFacade(instance, crmFacadeProvider.get());
    injectBrightnessManager(instance, brightnessManagerProvider.get());
    injectLoyaltyCustomerManager(instance, loyaltyCustomerManagerProvider.get());
    injectMPayPushTokenHelper(instance, mPayPushTokenHelperProvider.get());
    injectCouponsRepository(instance, couponsRepositoryProvider.get());
    injectKLLoadingAnimation(instance, kLLoadingAnimationProvider.get());
    injectKSnackbarManager(instance, kSnackbarManagerProvider.get());
    injectLoyaltyInfoManager(instance, loyaltyInfoManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPrivaTraManager(instance, privaTraManagerProvider.get());
    injectPrivaTraAccountStateListener(instance, privaTraAccountStateListenerProvider.get());
    injectPrivaTraPaymentController(instance, privaTraPaymentControllerProvider.get());
    injectPrivaTraAlwaysOnManager(instance, privaTraAlwaysOnManagerProvider.get());
    injectPrivaTraAnalyticsManager(instance, privaTraAnalyticsManagerProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectCoreConfig(instance, coreConfigProvider.get());
    injectPaymentWrapper(instance, paymentWrapperProvider.get());
    injectCustomerCardFragmentsFactory(instance, customerCardFragmentsFactoryProvider.get());
    injectCustomerCardNavigator(instance, customerCardNavigatorProvider.get());
    // The two dispatcher steps differ only in the provider they read; each value reaches the field
    // whose inject method carries the matching qualifier annotation.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    // Last step; when injectMembers returns normally, all twenty-three fields of the fragment have
    // been written.
    injectCustomerCardNavController(instance, customerCardNavControllerProvider.get());
  }

  // Each static inject method writes one field directly, so the fragment field must be visible
  // from this class and cannot be private. The InjectedFieldSignature string names that field as
  // package, class and field name, so renaming the field means changing both the string and the
  // assignment.
  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.viewManager")
  public static void injectViewManager(CustomerCardBottomFragment instance, ViewManager viewManager) {
    // No null check: a null dependency is stored as is, and the fragment only notices it when it
    // first uses the field.
    instance.viewManager = viewManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.crmFacade")
  public static void injectCrmFacade(CustomerCardBottomFragment instance, CRMFacade crmFacade) {
    instance.crmFacade = crmFacade;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.brightnessManager")
  public static void injectBrightnessManager(CustomerCardBottomFragment instance,
      BrightnessManager brightnessManager) {
    instance.brightnessManager = brightnessManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.loyaltyCustomerManager")
  public static void injectLoyaltyCustomerManager(CustomerCardBottomFragment instance,
      LoyaltyCustomerManager loyaltyCustomerManager) {
    instance.loyaltyCustomerManager = loyaltyCustomerManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.mPayPushTokenHelper")
  public static void injectMPayPushTokenHelper(CustomerCardBottomFragment instance,
      MPayPushTokenHelperFacade mPayPushTokenHelper) {
    instance.mPayPushTokenHelper = mPayPushTokenHelper;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.couponsRepository")
  public static void injectCouponsRepository(CustomerCardBottomFragment instance,
      CouponsRepository couponsRepository) {
    instance.couponsRepository = couponsRepository;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.kLLoadingAnimation")
  public static void injectKLLoadingAnimation(CustomerCardBottomFragment instance,
      KLLoadingAnimation kLLoadingAnimation) {
    instance.kLLoadingAnimation = kLLoadingAnimation;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.kSnackbarManager")
  public static void injectKSnackbarManager(CustomerCardBottomFragment instance,
      KSnackbarManager kSnackbarManager) {
    instance.kSnackbarManager = kSnackbarManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.loyaltyInfoManager")
  public static void injectLoyaltyInfoManager(CustomerCardBottomFragment instance,
      LoyaltyInformationManager loyaltyInfoManager) {
    instance.loyaltyInfoManager = loyaltyInfoManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.analyticsHelper")
  public static void injectAnalyticsHelper(CustomerCardBottomFragment instance,
      CustomerCardAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  // This method and the next four set consecutive fields in injectMembers, so a provider failure
  // partway through can leave the fragment with some of these five fields set and others not.
  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.privaTraManager")
  public static void injectPrivaTraManager(CustomerCardBottomFragment instance,
      PrivaTraManager privaTraManager) {
    instance.privaTraManager = privaTraManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.privaTraAccountStateListener")
  public static void injectPrivaTraAccountStateListener(CustomerCardBottomFragment instance,
      PrivaTraAccountStateListener privaTraAccountStateListener) {
    instance.privaTraAccountStateListener = privaTraAccountStateListener;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.privaTraPaymentController")
  public static void injectPrivaTraPaymentController(CustomerCardBottomFragment instance,
      PrivaTraPaymentController privaTraPaymentController) {
    instance.privaTraPaymentController = privaTraPaymentController;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.privaTraAlwaysOnManager")
  public static void injectPrivaTraAlwaysOnManager(CustomerCardBottomFragment instance,
      PrivaTraAlwaysOnManager privaTraAlwaysOnManager) {
    instance.privaTraAlwaysOnManager = privaTraAlwaysOnManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.privaTraAnalyticsManager")
  public static void injectPrivaTraAnalyticsManager(CustomerCardBottomFragment instance,
      PrivaTraAnalyticsManager privaTraAnalyticsManager) {
    instance.privaTraAnalyticsManager = privaTraAnalyticsManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.featuresManager")
  public static void injectFeaturesManager(CustomerCardBottomFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.coreConfig")
  public static void injectCoreConfig(CustomerCardBottomFragment instance, CoreConfig coreConfig) {
    instance.coreConfig = coreConfig;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.paymentWrapper")
  public static void injectPaymentWrapper(CustomerCardBottomFragment instance,
      PaymentWrapper paymentWrapper) {
    instance.paymentWrapper = paymentWrapper;
  }

  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.customerCardFragmentsFactory")
  public static void injectCustomerCardFragmentsFactory(CustomerCardBottomFragment instance,
      CustomerCardFragmentsFactory customerCardFragmentsFactory) {
    instance.customerCardFragmentsFactory = customerCardFragmentsFactory;
  }

  // The parameter type is CustomerCardNavHandler while the field is named customerCardNavigator,
  // so the field's declared type must accept a CustomerCardNavHandler value for this assignment to
  // compile.
  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.customerCardNavigator")
  public static void injectCustomerCardNavigator(CustomerCardBottomFragment instance,
      CustomerCardNavHandler customerCardNavigator) {
    instance.customerCardNavigator = customerCardNavigator;
  }

  // The IoDispatcher qualifier marks which of the two CoroutineDispatcher bindings this method
  // expects; the body only assigns, so a dispatcher passed in by hand is stored whatever kind it
  // is.
  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.ioDispatcher")
  @IoDispatcher
  public static void injectIoDispatcher(CustomerCardBottomFragment instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  // Counterpart of injectIoDispatcher, told apart from it only by the MainDispatcher qualifier,
  // since both take the same parameter type.
  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(CustomerCardBottomFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // Last field written by injectMembers, so it is the one still unset if any earlier provider
  // throws.
  @InjectedFieldSignature("com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment.customerCardNavController")
  public static void injectCustomerCardNavController(CustomerCardBottomFragment instance,
      CustomerCardNavController customerCardNavController) {
    instance.customerCardNavController = customerCardNavController;
  }
}
