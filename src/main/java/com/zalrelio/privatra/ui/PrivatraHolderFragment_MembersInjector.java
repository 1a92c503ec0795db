/*
 * Copies sixteen dependencies into fields of a PrivatraHolderFragment. The injector takes one
 * provider per field when it is built. The first create overload accepts Dagger providers as they
 * are, and the javax.inject overload wraps each one with Providers.asDaggerProvider first. Each
 * injectMembers call asks every provider for one value and passes it to a public static setter
 * that assigns exactly one field, in a fixed order from the e-mobility listener down to the IO
 * dispatcher. The setters need no injector instance, so one field can also be set on its own.
 * Apart from the final provider fields, the class keeps no state.
 */
package com.zalrelio.privatra.ui;

import com.zalrelio.common.OpenedFromOffersTabState;
import com.zalrelio.common.customercard.CustomerCardNavController;
import com.zalrelio.common.customercard.CustomerCardNavHandler;
import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager;
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper;
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager;
import com.zalrelio.common.facade.privatra.emobility.EMobilityOutListener;
import com.zalrelio.common.featureflags.KCardFeaturesManager;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.BrightnessManager;
import com.zalrelio.util.flow.IoDispatcher;
import com.zalrelio.util.flow.MainDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injects the fields of PrivatraHolderFragment (written in the shape of the present members injectors; each static inject method names
 * its Kotlin field, so Dagger can read the field's qualifier).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivatraHolderFragment_MembersInjector implements MembersInjector<PrivatraHolderFragment> {
  // Provider fields are final and set only in the constructor. Each one feeds exactly one setter
  // call in injectMembers.
  private final Provider<EMobilityOutListener> eMobilityOutListenerProvider;

  private final Provider<BrightnessManager> brightnessManagerProvider;

  private final Provider<CustomerCardNavController> customerCardNavControllerProvider;

  // The type is CustomerCardNavHandler, but the provider is named for the fragment's
  // customerCardNavigator field, which is the field it fills.
  private final Provider<CustomerCardNavHandler> customerCardNavigatorProvider;

  private final Provider<KCardFeaturesManager> kCardFeaturesManagerProvider;

  private final Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider;

  private final Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider;

  private final Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider;

  private final Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider;

  private final Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider;

  // Both dispatcher providers have the same CoroutineDispatcher type. Only their positions in the
  // constructor and create keep main and IO apart, so swapping those two arguments would still
  // compile and would cross the dispatchers.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Stores the providers in parameter order, with no null checks. A null provider is only noticed
  // when injectMembers calls get on it and throws a NullPointerException.
  public PrivatraHolderFragment_MembersInjector(Provider<EMobilityOutListener> eMobilityOutListenerProvider, Provider<BrightnessManager> brightnessManagerProvider, Provider<CustomerCardNavController> customerCardNavControllerProvider, Provider<CustomerCardNavHandler> customerCardNavigatorProvider, Provider<KCardFeaturesManager> kCardFeaturesManagerProvider, Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider, Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider, Provider<ViewManager> viewManagerProvider, Provider<BottomNavigation> bottomNavigationProvider, Provider<PrivaTraManager> privaTraManagerProvider, Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider, Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider, Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider, Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.eMobilityOutListenerProvider = eMobilityOutListenerProvider;
    this.brightnessManagerProvider = brightnessManagerProvider;
    this.customerCardNavControllerProvider = customerCardNavControllerProvider;
    this.customerCardNavigatorProvider = customerCardNavigatorProvider;
    this.kCardFeaturesManagerProvider = kCardFeaturesManagerProvider;
    this.privaTraPaymentControllerProvider = privaTraPaymentControllerProvider;
    this.openedFromOffersTabStateProvider = openedFromOffersTabStateProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.digitalReceiptMessageManagerProvider = digitalReceiptMessageManagerProvider;
    this.digitalReceiptMessageTalkBackHelperProvider = digitalReceiptMessageTalkBackHelperProvider;
    this.privaTraAlwaysOnManagerProvider = privaTraAlwaysOnManagerProvider;
    this.privaTraAnalyticsManagerProvider = privaTraAnalyticsManagerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Factory for callers that already hold dagger.internal.Provider instances. It hands them to the
  // constructor unchanged and in the same order.
  public static MembersInjector<PrivatraHolderFragment> create(Provider<EMobilityOutListener> eMobilityOutListenerProvider, Provider<BrightnessManager> brightnessManagerProvider, Provider<CustomerCardNavController> customerCardNavControllerProvider, Provider<CustomerCardNavHandler> customerCardNavigatorProvider, Provider<KCardFeaturesManager> kCardFeaturesManagerProvider, Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider, Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider, Provider<ViewManager> viewManagerProvider, Provider<BottomNavigation> bottomNavigationProvider, Provider<PrivaTraManager> privaTraManagerProvider, Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider, Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider, Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider, Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PrivatraHolderFragment_MembersInjector(eMobilityOutListenerProvider, brightnessManagerProvider, customerCardNavControllerProvider, customerCardNavigatorProvider, kCardFeaturesManagerProvider, privaTraPaymentControllerProvider, openedFromOffersTabStateProvider, viewManagerProvider, bottomNavigationProvider, privaTraManagerProvider, digitalReceiptMessageManagerProvider, digitalReceiptMessageTalkBackHelperProvider, privaTraAlwaysOnManagerProvider, privaTraAnalyticsManagerProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  // Overload for javax.inject providers: each argument is adapted with Providers.asDaggerProvider
  // before construction, so both overloads produce the same injector with the same argument order.
  public static MembersInjector<PrivatraHolderFragment> create(javax.inject.Provider<EMobilityOutListener> eMobilityOutListenerProvider, javax.inject.Provider<BrightnessManager> brightnessManagerProvider, javax.inject.Provider<CustomerCardNavController> customerCardNavControllerProvider, javax.inject.Provider<CustomerCardNavHandler> customerCardNavigatorProvider, javax.inject.Provider<KCardFeaturesManager> kCardFeaturesManagerProvider, javax.inject.Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider, javax.inject.Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider, javax.inject.Provider<ViewManager> viewManagerProvider, javax.inject.Provider<BottomNavigation> bottomNavigationProvider, javax.inject.Provider<PrivaTraManager> privaTraManagerProvider, javax.inject.Provider<DigitalReceiptMessageManager> digitalReceiptMessageManagerProvider, javax.inject.Provider<DigitalReceiptMessageTalkBackHelper> digitalReceiptMessageTalkBackHelperProvider, javax.inject.Provider<PrivaTraAlwaysOnManager> privaTraAlwaysOnManagerProvider, javax.inject.Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider, javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider, javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PrivatraHolderFragment_MembersInjector(Providers.asDaggerProvider(eMobilityOutListenerProvider), Providers.asDaggerProvider(brightnessManagerProvider), Providers.asDaggerProvider(customerCardNavControllerProvider), Providers.asDaggerProvider(customerCardNavigatorProvider), Providers.asDaggerProvider(kCardFeaturesManagerProvider), Providers.asDaggerProvider(privaTraPaymentControllerProvider), Providers.asDaggerProvider(openedFromOffersTabStateProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(bottomNavigationProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(digitalReceiptMessageManagerProvider), Providers.asDaggerProvider(digitalReceiptMessageTalkBackHelperProvider), Providers.asDaggerProvider(privaTraAlwaysOnManagerProvider), Providers.asDaggerProvider(privaTraAnalyticsManagerProvider), Providers.asDaggerProvider(mainDispatcherProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  // Calls get on each provider once per call. A provider that creates new objects therefore gives
  // the fragment fresh instances on every injection, while one that returns a shared instance
  // repeats it. If any get throws, the fields assigned before it keep their new values and the
  // later fields keep whatever they held before.
  @Override
  public void injectMembers(PrivatraHolderFragment instance) {
    // Calling injectMembers again on the same fragment reassigns all sixteen fields, because this
    // class keeps no record of earlier injections.
    injectEMobilityOutListener(instance, eMobilityOutListenerProvider.get());
    injectBrightnessManager(instance, brightnessManagerProvider.get());
    injectCustomerCardNavController(instance, customerCardNavControllerProvider.get());
    injectCustomerCardNavigator(instance, customerCardNavigatorProvider.get());
    injectKCardFeaturesManager(instance, kCardFeaturesManagerProvider.get());
    injectPrivaTraPaymentController(instance, privaTraPaymentControllerProvider.get());
    injectOpenedFromOffersTabState(instance, openedFromOffersTabStateProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectBottomNavigation(instance, bottomNavigationProvider.get());
    injectPrivaTraManager(instance, privaTraManagerProvider.get());
    injectDigitalReceiptMessageManager(instance, digitalReceiptMessageManagerProvider.get());
    injectDigitalReceiptMessageTalkBackHelper(instance, digitalReceiptMessageTalkBackHelperProvider.get());
    injectPrivaTraAlwaysOnManager(instance, privaTraAlwaysOnManagerProvider.get());
    injectPrivaTraAnalyticsManager(instance, privaTraAnalyticsManagerProvider.get());
    // Main and IO dispatcher values reach mainDispatcher and ioDispatcher only because of this
    // pairing of provider and setter, since both share one type.
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  // Each static setter writes the fragment field directly, so that field must be reachable from
  // this package. The annotation string names the target field by its fully qualified name, and it
  // has to be kept in step by hand if the field is renamed.
  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.eMobilityOutListener")
  public static void injectEMobilityOutListener(PrivatraHolderFragment instance, EMobilityOutListener eMobilityOutListener) {
    // Assigns whatever value it is given, including null, and replaces any earlier value.
    instance.eMobilityOutListener = eMobilityOutListener;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.brightnessManager")
  public static void injectBrightnessManager(PrivatraHolderFragment instance, BrightnessManager brightnessManager) {
    instance.brightnessManager = brightnessManager;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.customerCardNavController")
  public static void injectCustomerCardNavController(PrivatraHolderFragment instance, CustomerCardNavController customerCardNavController) {
    instance.customerCardNavController = customerCardNavController;
  }

  // The parameter and the field use the name customerCardNavigator, while the type is
  // CustomerCardNavHandler.
  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.customerCardNavigator")
  public static void injectCustomerCardNavigator(PrivatraHolderFragment instance, CustomerCardNavHandler customerCardNavigator) {
    instance.customerCardNavigator = customerCardNavigator;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.kCardFeaturesManager")
  public static void injectKCardFeaturesManager(PrivatraHolderFragment instance, KCardFeaturesManager kCardFeaturesManager) {
    instance.kCardFeaturesManager = kCardFeaturesManager;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.privaTraPaymentController")
  public static void injectPrivaTraPaymentController(PrivatraHolderFragment instance, PrivaTraPaymentController privaTraPaymentController) {
    instance.privaTraPaymentController = privaTraPaymentController;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.openedFromOffersTabState")
  public static void injectOpenedFromOffersTabState(PrivatraHolderFragment instance, OpenedFromOffersTabState openedFromOffersTabState) {
    // Replaces the fragment's current OpenedFromOffersTabState reference, and the previous one is
    // simply dropped.
    instance.openedFromOffersTabState = openedFromOffersTabState;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.viewManager")
  public static void injectViewManager(PrivatraHolderFragment instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.bottomNavigation")
  public static void injectBottomNavigation(PrivatraHolderFragment instance, BottomNavigation bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.privaTraManager")
  public static void injectPrivaTraManager(PrivatraHolderFragment instance, PrivaTraManager privaTraManager) {
    // Same one-field pattern: the assignment happens immediately, with no lifecycle or thread
    // check in this method.
    instance.privaTraManager = privaTraManager;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.digitalReceiptMessageManager")
  public static void injectDigitalReceiptMessageManager(PrivatraHolderFragment instance, DigitalReceiptMessageManager digitalReceiptMessageManager) {
    instance.digitalReceiptMessageManager = digitalReceiptMessageManager;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.digitalReceiptMessageTalkBackHelper")
  public static void injectDigitalReceiptMessageTalkBackHelper(PrivatraHolderFragment instance, DigitalReceiptMessageTalkBackHelper digitalReceiptMessageTalkBackHelper) {
    instance.digitalReceiptMessageTalkBackHelper = digitalReceiptMessageTalkBackHelper;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.privaTraAlwaysOnManager")
  public static void injectPrivaTraAlwaysOnManager(PrivatraHolderFragment instance, PrivaTraAlwaysOnManager privaTraAlwaysOnManager) {
    instance.privaTraAlwaysOnManager = privaTraAlwaysOnManager;
  }

  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.privaTraAnalyticsManager")
  public static void injectPrivaTraAnalyticsManager(PrivatraHolderFragment instance, PrivaTraAnalyticsManager privaTraAnalyticsManager) {
    instance.privaTraAnalyticsManager = privaTraAnalyticsManager;
  }

  // The MainDispatcher qualifier on this setter is the only thing in its declaration that sets it
  // apart from injectIoDispatcher, apart from the method name.
  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(PrivatraHolderFragment instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // Takes a plain CoroutineDispatcher, so passing the main dispatcher here would compile. The
  // IoDispatcher qualifier marks which binding is meant.
  @InjectedFieldSignature("com.zalrelio.privatra.ui.PrivatraHolderFragment.ioDispatcher")
  @IoDispatcher
  public static void injectIoDispatcher(PrivatraHolderFragment instance, CoroutineDispatcher ioDispatcher) {
    // This is the last assignment in injectMembers, so the IO dispatcher is set only after every
    // other field.
    instance.ioDispatcher = ioDispatcher;
  }
}
