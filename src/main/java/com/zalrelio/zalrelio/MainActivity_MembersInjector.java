/*
 * Fills the injectable fields of a MainActivity from forty dependency providers, one provider per
 * field. The providers are captured once, through the constructor or one of the two static create
 * factories, and never change for the injector's life. Each call to injectMembers asks every
 * provider for a value and passes it to a matching static setter, which writes it straight into
 * the activity's field. Each static setter can also be called on its own to set a single field.
 * The javax.inject overload of create wraps its arguments, so both entry points store the same
 * Dagger provider type.
 */
package com.zalrelio.zalrelio;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.OpenedFromOffersTabState;
import com.zalrelio.common.auth.AuthErrorObserver;
import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.customercard.CustomerCardNavHandler;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.featureflags.KCardFeaturesManager;
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI;
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.common.performance.FirebasePerformanceManager;
import com.zalrelio.common.sync.SyncManager;
import com.zalrelio.consentbanner.util.ConsentBannerManager;
import com.zalrelio.core.common.api.XtraFeaturesManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.zalrelio.profile.ProfileNavigationHandler;
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler;
import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController;
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletCacheManager;
import com.zalrelio.zalrelio.utils.BottomNavigationUtil;
import com.zalrelio.zalrelio.view.root.MenuConfigurator;
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;
import com.zalrelio.marketplace.common.MarketplaceSetup;
import com.zalrelio.mpay.MPayStatusHelper;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.ImageLoader;
import com.zalrelio.util.coachmark.CoachMarkController;
import com.zalrelio.util.flow.IoDispatcher;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.adjust.AdjustEventTrackingManager;
import zalrelio.com.analytics.analytics.AnalyticsEventController;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's MembersInjector contract for MainActivity. Being final, its fixed
 * field-to-provider wiring cannot be changed by a subclass. It keeps no state about any activity:
 * it stores only providers, and each injectMembers call works only on the instance passed in. One
 * injector can therefore serve any number of activities. Adding a dependency means touching seven
 * places in step: a provider field, a constructor parameter and assignment, both create overloads,
 * a line in injectMembers, and a new static setter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each of the forty provider fields is assigned once in the constructor and afterwards only read
   * by injectMembers, so the mapping from activity field to source never changes. Whether get()
   * returns a shared object or a new one on each call is decided by the provider itself, not by
   * this class.
   */
  private final Provider<MenuConfigurator> menuConfiguratorProvider;

  /**
   * Like every provider here, this one is read only inside injectMembers. The static setters below
   * never touch the providers; they take ready values.
   */
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  private final Provider<BottomNavigationHandler> bottomNavigationHandlerProvider;

  private final Provider<NotificationConsumerController> notificationConsumerControllerProvider;

  private final Provider<LoyaltyCustomerObserver> loyaltyCustomerObserverProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<ProfileNavigationHandler> profileNavigationHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * ShortcutHandler resolves without an import, so it is a type in the same package as
   * MainActivity and this injector.
   */
  private final Provider<ShortcutHandler> shortcutHandlerProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider;

  private final Provider<AuthErrorObserver> authErrorObserverProvider;

  private final Provider<DynamicLinksHandler> dynamicLinksHandlerProvider;

  private final Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider;

  private final Provider<MPayStatusHelper> mPayStatusHelperProvider;

  /**
   * The view model is treated like any other dependency: the object comes from its provider at
   * injection time. Its lifetime therefore follows that provider's binding and is not managed by
   * this class.
   */
  private final Provider<MPayUserProfileViewModel> mPayUserProfileViewModelProvider;

  private final Provider<ConsentBannerManager> consentBannerManagerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<KCardFeaturesManager> kCardFeaturesManagerProvider;

  private final Provider<XtraFeaturesManager> xtraFeaturesManagerProvider;

  private final Provider<MarketplaceSetup> marketplaceSetupProvider;

  /**
   * This provider is named after the activity field coachmark rather than after its
   * CoachMarkController type. The same short name carries through to injectCoachmark and to the
   * signature string.
   */
  private final Provider<CoachMarkController> coachmarkProvider;

  private final Provider<BottomNavigationUtil> bottomNavigationUtilProvider;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider;

  private final Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider;

  private final Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider;

  private final Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  private final Provider<LeafletCacheManager> leafletCacheManagerProvider;

  /**
   * The name ends in Impl, but the declared type is CustomerCardNavHandler itself. Whatever object
   * the graph binds to that type is accepted, and the Impl name is used as-is for the setter and
   * the activity field.
   */
  private final Provider<CustomerCardNavHandler> customerCardNavHandlerImplProvider;

  private final Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers in the positional order they arrive, with no null checks. A null provider
   * is accepted here and fails only later, with a NullPointerException, when injectMembers calls
   * get() on it. Every type argument differs, so two providers passed in swapped positions are
   * rejected by the compiler rather than silently wiring the wrong field.
   */
  public MainActivity_MembersInjector(Provider<MenuConfigurator> menuConfiguratorProvider,
      Provider<ViewManager> viewManagerProvider, Provider<StoreDataCache> storeDataCacheProvider,
      Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      Provider<LoyaltyCustomerObserver> loyaltyCustomerObserverProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<ProfileNavigationHandler> profileNavigationHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ShortcutHandler> shortcutHandlerProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      Provider<AuthErrorObserver> authErrorObserverProvider,
      Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<MPayStatusHelper> mPayStatusHelperProvider,
      Provider<MPayUserProfileViewModel> mPayUserProfileViewModelProvider,
      Provider<ConsentBannerManager> consentBannerManagerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<KCardFeaturesManager> kCardFeaturesManagerProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      Provider<MarketplaceSetup> marketplaceSetupProvider,
      Provider<CoachMarkController> coachmarkProvider,
      Provider<BottomNavigationUtil> bottomNavigationUtilProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<CoreConfig> coreConfigProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<LeafletCacheManager> leafletCacheManagerProvider,
      Provider<CustomerCardNavHandler> customerCardNavHandlerImplProvider,
      Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each provider field is final, so Java requires every one of them to be assigned exactly once
    // in this constructor. Leaving out one of the forty lines, or assigning a field twice, fails
    // to compile instead of leaving a null provider behind.
    this.menuConfiguratorProvider = menuConfiguratorProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.bottomNavigationHandlerProvider = bottomNavigationHandlerProvider;
    this.notificationConsumerControllerProvider = notificationConsumerControllerProvider;
    this.loyaltyCustomerObserverProvider = loyaltyCustomerObserverProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.profileNavigationHandlerProvider = profileNavigationHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.shortcutHandlerProvider = shortcutHandlerProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.loyaltyButtonRendererProvider = loyaltyButtonRendererProvider;
    this.authErrorObserverProvider = authErrorObserverProvider;
    this.dynamicLinksHandlerProvider = dynamicLinksHandlerProvider;
    this.mssEntryNavigationHelperProvider = mssEntryNavigationHelperProvider;
    this.mPayStatusHelperProvider = mPayStatusHelperProvider;
    this.mPayUserProfileViewModelProvider = mPayUserProfileViewModelProvider;
    this.consentBannerManagerProvider = consentBannerManagerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.firebasePerformanceManagerProvider = firebasePerformanceManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.kCardFeaturesManagerProvider = kCardFeaturesManagerProvider;
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
    this.marketplaceSetupProvider = marketplaceSetupProvider;
    this.coachmarkProvider = coachmarkProvider;
    this.bottomNavigationUtilProvider = bottomNavigationUtilProvider;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.adjustEventTrackingManagerProvider = adjustEventTrackingManagerProvider;
    this.customerCardFragmentsFactoryProvider = customerCardFragmentsFactoryProvider;
    this.openedFromOffersTabStateProvider = openedFromOffersTabStateProvider;
    this.getMarketplaceEnabledUseCaseProvider = getMarketplaceEnabledUseCaseProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.leafletCacheManagerProvider = leafletCacheManagerProvider;
    this.customerCardNavHandlerImplProvider = customerCardNavHandlerImplProvider;
    this.isKScanDZEnabledUseCaseProvider = isKScanDZEnabledUseCaseProvider;
    // The order of these forty assignments has no effect at run time, since each one only stores a
    // reference. The call order in injectMembers is what fixes the sequence in which providers are
    // asked for values.
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Static factory taking Dagger's own Provider type. It only forwards all forty arguments, in
   * order, to the constructor, which gives component code one factory shape to call.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MenuConfigurator> menuConfiguratorProvider,
      Provider<ViewManager> viewManagerProvider, Provider<StoreDataCache> storeDataCacheProvider,
      Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      Provider<LoyaltyCustomerObserver> loyaltyCustomerObserverProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<ProfileNavigationHandler> profileNavigationHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ShortcutHandler> shortcutHandlerProvider,
      Provider<LoginHandler> loginHandlerProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      Provider<AuthErrorObserver> authErrorObserverProvider,
      Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<MPayStatusHelper> mPayStatusHelperProvider,
      Provider<MPayUserProfileViewModel> mPayUserProfileViewModelProvider,
      Provider<ConsentBannerManager> consentBannerManagerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<KCardFeaturesManager> kCardFeaturesManagerProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      Provider<MarketplaceSetup> marketplaceSetupProvider,
      Provider<CoachMarkController> coachmarkProvider,
      Provider<BottomNavigationUtil> bottomNavigationUtilProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<CoreConfig> coreConfigProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<LeafletCacheManager> leafletCacheManagerProvider,
      Provider<CustomerCardNavHandler> customerCardNavHandlerImplProvider,
      Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Returns a new injector on every call, with nothing cached. Two calls with the same providers
    // give two independent injectors that behave the same, because neither holds any state besides
    // those providers.
    return new MainActivity_MembersInjector(menuConfiguratorProvider, viewManagerProvider, storeDataCacheProvider, bottomNavigationHandlerProvider, notificationConsumerControllerProvider, loyaltyCustomerObserverProvider, settingsPersisterProvider, syncManagerProvider, profileNavigationHandlerProvider, imageLoaderProvider, shortcutHandlerProvider, loginHandlerProvider, loginHelperProvider, loyaltyButtonRendererProvider, authErrorObserverProvider, dynamicLinksHandlerProvider, mssEntryNavigationHelperProvider, mPayStatusHelperProvider, mPayUserProfileViewModelProvider, consentBannerManagerProvider, loyaltyCustomerManagerProvider, firebasePerformanceManagerProvider, featuresManagerProvider, kCardFeaturesManagerProvider, xtraFeaturesManagerProvider, marketplaceSetupProvider, coachmarkProvider, bottomNavigationUtilProvider, analyticsEventControllerProvider, coreConfigProvider, remoteLoggerProvider, adjustEventTrackingManagerProvider, customerCardFragmentsFactoryProvider, openedFromOffersTabStateProvider, getMarketplaceEnabledUseCaseProvider, getSessionStatusUseCaseProvider, leafletCacheManagerProvider, customerCardNavHandlerImplProvider, isKScanDZEnabledUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Overload for callers holding javax.inject.Provider values. It has the same parameter names and
   * order as the overload above and differs only in the provider type, which is how Java chooses
   * between the two at a call site.
   */
  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<MenuConfigurator> menuConfiguratorProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<StoreDataCache> storeDataCacheProvider,
      javax.inject.Provider<BottomNavigationHandler> bottomNavigationHandlerProvider,
      javax.inject.Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      javax.inject.Provider<LoyaltyCustomerObserver> loyaltyCustomerObserverProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<SyncManager> syncManagerProvider,
      javax.inject.Provider<ProfileNavigationHandler> profileNavigationHandlerProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<ShortcutHandler> shortcutHandlerProvider,
      javax.inject.Provider<LoginHandler> loginHandlerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      javax.inject.Provider<AuthErrorObserver> authErrorObserverProvider,
      javax.inject.Provider<DynamicLinksHandler> dynamicLinksHandlerProvider,
      javax.inject.Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      javax.inject.Provider<MPayStatusHelper> mPayStatusHelperProvider,
      javax.inject.Provider<MPayUserProfileViewModel> mPayUserProfileViewModelProvider,
      javax.inject.Provider<ConsentBannerManager> consentBannerManagerProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<KCardFeaturesManager> kCardFeaturesManagerProvider,
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      javax.inject.Provider<MarketplaceSetup> marketplaceSetupProvider,
      javax.inject.Provider<CoachMarkController> coachmarkProvider,
      javax.inject.Provider<BottomNavigationUtil> bottomNavigationUtilProvider,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider,
      javax.inject.Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      javax.inject.Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      javax.inject.Provider<OpenedFromOffersTabState> openedFromOffersTabStateProvider,
      javax.inject.Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      javax.inject.Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      javax.inject.Provider<LeafletCacheManager> leafletCacheManagerProvider,
      javax.inject.Provider<CustomerCardNavHandler> customerCardNavHandlerImplProvider,
      javax.inject.Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax provider is adapted by Providers.asDaggerProvider before construction. The stored
    // fields are therefore always of Dagger's Provider type, and injectMembers follows one code
    // path whichever create was used.
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(menuConfiguratorProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(storeDataCacheProvider), Providers.asDaggerProvider(bottomNavigationHandlerProvider), Providers.asDaggerProvider(notificationConsumerControllerProvider), Providers.asDaggerProvider(loyaltyCustomerObserverProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(syncManagerProvider), Providers.asDaggerProvider(profileNavigationHandlerProvider), Providers.asDaggerProvider(imageLoaderProvider), Providers.asDaggerProvider(shortcutHandlerProvider), Providers.asDaggerProvider(loginHandlerProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(loyaltyButtonRendererProvider), Providers.asDaggerProvider(authErrorObserverProvider), Providers.asDaggerProvider(dynamicLinksHandlerProvider), Providers.asDaggerProvider(mssEntryNavigationHelperProvider), Providers.asDaggerProvider(mPayStatusHelperProvider), Providers.asDaggerProvider(mPayUserProfileViewModelProvider), Providers.asDaggerProvider(consentBannerManagerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(firebasePerformanceManagerProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(kCardFeaturesManagerProvider), Providers.asDaggerProvider(xtraFeaturesManagerProvider), Providers.asDaggerProvider(marketplaceSetupProvider), Providers.asDaggerProvider(coachmarkProvider), Providers.asDaggerProvider(bottomNavigationUtilProvider), Providers.asDaggerProvider(analyticsEventControllerProvider), Providers.asDaggerProvider(coreConfigProvider), Providers.asDaggerProvider(remoteLoggerProvider), Providers.asDaggerProvider(adjustEventTrackingManagerProvider), Providers.asDaggerProvider(customerCardFragmentsFactoryProvider), Providers.asDaggerProvider(openedFromOffersTabStateProvider), Providers.asDaggerProvider(getMarketplaceEnabledUseCaseProvider), Providers.asDaggerProvider(getSessionStatusUseCaseProvider), Providers.asDaggerProvider(leafletCacheManagerProvider), Providers.asDaggerProvider(customerCardNavHandlerImplProvider), Providers.asDaggerProvider(isKScanDZEnabledUseCaseProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Runs the forty field writes in declaration order, each pairing one provider's get() with its
   * static setter. Example: if the tenth provider's get() throws, the first nine activity fields
   * are already set and the other thirty keep whatever they held before, because nothing is rolled
   * back. Calling this twice on the same activity asks every provider again and overwrites every
   * field.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The provider's get() is evaluated before injectMenuConfigurator is entered. With a null
    // instance, this first get() still runs, and the NullPointerException comes from the field
    // write inside the setter.
    injectMenuConfigurator(instance, menuConfiguratorProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectStoreDataCache(instance, storeDataCacheProvider.get());
    injectBottomNavigationHandler(instance, bottomNavigationHandlerProvider.get());
    injectNotificationConsumerController(instance, notificationConsumerControllerProvider.get());
    injectLoyaltyCustomerObserver(instance, loyaltyCustomerObserverProvider.get());
    injectSettingsPersister(instance, settingsPersisterProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectProfileNavigationHandler(instance, profileNavigationHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // The value goes to a type from this same package. The call is like every other line here,
    // because the setter writes a non-private field of MainActivity.
    injectShortcutHandler(instance, shortcutHandlerProvider.get());
    injectLoginHandler(instance, loginHandlerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectLoyaltyButtonRenderer(instance, loyaltyButtonRendererProvider.get());
    injectAuthErrorObserver(instance, authErrorObserverProvider.get());
    injectDynamicLinksHandler(instance, dynamicLinksHandlerProvider.get());
    injectMssEntryNavigationHelper(instance, mssEntryNavigationHelperProvider.get());
    injectMPayStatusHelper(instance, mPayStatusHelperProvider.get());
    // The view model is fetched from its provider at this point in the sequence, after the
    // seventeen fields above it and before the twenty-two below. Any object it needs from the
    // activity is therefore not guaranteed to be injected yet.
    injectMPayUserProfileViewModel(instance, mPayUserProfileViewModelProvider.get());
    injectConsentBannerManager(instance, consentBannerManagerProvider.get());
    injectLoyaltyCustomerManager(instance, loyaltyCustomerManagerProvider.get());
    injectFirebasePerformanceManager(instance, firebasePerformanceManagerProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectKCardFeaturesManager(instance, kCardFeaturesManagerProvider.get());
    injectXtraFeaturesManager(instance, xtraFeaturesManagerProvider.get());
    injectMarketplaceSetup(instance, marketplaceSetupProvider.get());
    // The call pairs coachmarkProvider with injectCoachmark. The pairing here is by name, not by
    // type, so renaming one side alone breaks the link between the provider and the activity
    // field.
    injectCoachmark(instance, coachmarkProvider.get());
    injectBottomNavigationUtil(instance, bottomNavigationUtilProvider.get());
    injectAnalyticsEventController(instance, analyticsEventControllerProvider.get());
    injectCoreConfig(instance, coreConfigProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectAdjustEventTrackingManager(instance, adjustEventTrackingManagerProvider.get());
    injectCustomerCardFragmentsFactory(instance, customerCardFragmentsFactoryProvider.get());
    injectOpenedFromOffersTabState(instance, openedFromOffersTabStateProvider.get());
    injectGetMarketplaceEnabledUseCase(instance, getMarketplaceEnabledUseCaseProvider.get());
    injectGetSessionStatusUseCase(instance, getSessionStatusUseCaseProvider.get());
    injectLeafletCacheManager(instance, leafletCacheManagerProvider.get());
    // The Impl-named provider and setter are matched one-to-one here. The value is whatever the
    // provider returns for the CustomerCardNavHandler type.
    injectCustomerCardNavHandlerImpl(instance, customerCardNavHandlerImplProvider.get());
    injectIsKScanDZEnabledUseCase(instance, isKScanDZEnabledUseCaseProvider.get());
    // The last write. The dispatcher is fetched with the same plain get() as every other value;
    // its qualifier plays no part in this call and only selected the binding that the provider was
    // built from.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  /**
   * Writes directly into the activity's field, so that field must be reachable from this package
   * and cannot be private. The annotation records the target as the activity's class name plus
   * field name, tying this setter to exactly one field. The setter reads nothing else and sets
   * only that field, so it can be called alone without an injector.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.menuConfigurator")
  public static void injectMenuConfigurator(MainActivity instance,
      MenuConfigurator menuConfigurator) {
    instance.menuConfigurator = menuConfigurator;
  }

  /**
   * Same shape as every setter in this class: public and static, target first and value second. It
   * needs no injector instance and no provider.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.viewManager")
  public static void injectViewManager(MainActivity instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  /**
   * Overwrites any earlier value without reading it. Calling it again simply replaces the
   * reference the activity holds.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.storeDataCache")
  public static void injectStoreDataCache(MainActivity instance, StoreDataCache storeDataCache) {
    instance.storeDataCache = storeDataCache;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.bottomNavigationHandler")
  public static void injectBottomNavigationHandler(MainActivity instance,
      BottomNavigationHandler bottomNavigationHandler) {
    // A null value is stored as-is, because no check stands between the argument and the field.
    // Any failure shows up only when the activity later uses the field.
    instance.bottomNavigationHandler = bottomNavigationHandler;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.notificationConsumerController")
  public static void injectNotificationConsumerController(MainActivity instance,
      NotificationConsumerController notificationConsumerController) {
    instance.notificationConsumerController = notificationConsumerController;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.loyaltyCustomerObserver")
  public static void injectLoyaltyCustomerObserver(MainActivity instance,
      LoyaltyCustomerObserver loyaltyCustomerObserver) {
    instance.loyaltyCustomerObserver = loyaltyCustomerObserver;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.settingsPersister")
  public static void injectSettingsPersister(MainActivity instance,
      SettingsPersister settingsPersister) {
    instance.settingsPersister = settingsPersister;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.syncManager")
  public static void injectSyncManager(MainActivity instance, SyncManager syncManager) {
    // Plain assignment with no side effects: nothing is started, registered or observed here. What
    // the activity does with the object is up to its own code.
    instance.syncManager = syncManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.profileNavigationHandler")
  public static void injectProfileNavigationHandler(MainActivity instance,
      ProfileNavigationHandler profileNavigationHandler) {
    instance.profileNavigationHandler = profileNavigationHandler;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.imageLoader")
  public static void injectImageLoader(MainActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.shortcutHandler")
  public static void injectShortcutHandler(MainActivity instance,
      ShortcutHandler shortcutHandler) {
    // The value's type is resolved from this package without an import. Apart from that, the
    // setter works exactly like the imported-type setters around it.
    instance.shortcutHandler = shortcutHandler;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.loginHandler")
  public static void injectLoginHandler(MainActivity instance, LoginHandler loginHandler) {
    instance.loginHandler = loginHandler;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.loginHelper")
  public static void injectLoginHelper(MainActivity instance, LoginHelper loginHelper) {
    // Sets only loginHelper. injectLoginHandler, a separate setter for a separate field of another
    // type, leaves it untouched, and the two can be called in either order.
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.loyaltyButtonRenderer")
  public static void injectLoyaltyButtonRenderer(MainActivity instance,
      LoyaltyButtonRenderer loyaltyButtonRenderer) {
    instance.loyaltyButtonRenderer = loyaltyButtonRenderer;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.authErrorObserver")
  public static void injectAuthErrorObserver(MainActivity instance,
      AuthErrorObserver authErrorObserver) {
    instance.authErrorObserver = authErrorObserver;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.dynamicLinksHandler")
  public static void injectDynamicLinksHandler(MainActivity instance,
      DynamicLinksHandler dynamicLinksHandler) {
    // Assigns the reference as given. If the same object is also injected elsewhere, this class
    // does nothing to prevent or detect that sharing.
    instance.dynamicLinksHandler = dynamicLinksHandler;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.mssEntryNavigationHelper")
  public static void injectMssEntryNavigationHelper(MainActivity instance,
      MSSEntryNavigationHelper mssEntryNavigationHelper) {
    instance.mssEntryNavigationHelper = mssEntryNavigationHelper;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.mPayStatusHelper")
  public static void injectMPayStatusHelper(MainActivity instance,
      MPayStatusHelper mPayStatusHelper) {
    instance.mPayStatusHelper = mPayStatusHelper;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.mPayUserProfileViewModel")
  public static void injectMPayUserProfileViewModel(MainActivity instance,
      MPayUserProfileViewModel mPayUserProfileViewModel) {
    // Assigns the view model reference directly to the activity field. This setter neither creates
    // the view model nor ties it to the activity's lifecycle.
    instance.mPayUserProfileViewModel = mPayUserProfileViewModel;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.consentBannerManager")
  public static void injectConsentBannerManager(MainActivity instance,
      ConsentBannerManager consentBannerManager) {
    instance.consentBannerManager = consentBannerManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.loyaltyCustomerManager")
  public static void injectLoyaltyCustomerManager(MainActivity instance,
      LoyaltyCustomerManager loyaltyCustomerManager) {
    instance.loyaltyCustomerManager = loyaltyCustomerManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.firebasePerformanceManager")
  public static void injectFirebasePerformanceManager(MainActivity instance,
      FirebasePerformanceManager firebasePerformanceManager) {
    instance.firebasePerformanceManager = firebasePerformanceManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.featuresManager")
  public static void injectFeaturesManager(MainActivity instance,
      FeaturesManager featuresManager) {
    // Writes one of three feature-manager fields, each of a different type. The three are set by
    // separate setters and calls, so none depends on another being set first.
    instance.featuresManager = featuresManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.kCardFeaturesManager")
  public static void injectKCardFeaturesManager(MainActivity instance,
      KCardFeaturesManager kCardFeaturesManager) {
    instance.kCardFeaturesManager = kCardFeaturesManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.xtraFeaturesManager")
  public static void injectXtraFeaturesManager(MainActivity instance,
      XtraFeaturesManager xtraFeaturesManager) {
    instance.xtraFeaturesManager = xtraFeaturesManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.marketplaceSetup")
  public static void injectMarketplaceSetup(MainActivity instance,
      MarketplaceSetup marketplaceSetup) {
    instance.marketplaceSetup = marketplaceSetup;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.coachmark")
  public static void injectCoachmark(MainActivity instance, CoachMarkController coachmark) {
    // The signature string names the field coachmark, matching the activity's real field name
    // rather than the CoachMarkController type. That name must stay in step with the field on
    // MainActivity.
    instance.coachmark = coachmark;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.bottomNavigationUtil")
  public static void injectBottomNavigationUtil(MainActivity instance,
      BottomNavigationUtil bottomNavigationUtil) {
    instance.bottomNavigationUtil = bottomNavigationUtil;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.analyticsEventController")
  public static void injectAnalyticsEventController(MainActivity instance,
      AnalyticsEventController analyticsEventController) {
    instance.analyticsEventController = analyticsEventController;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.coreConfig")
  public static void injectCoreConfig(MainActivity instance, CoreConfig coreConfig) {
    // Stores the configuration object exactly as the caller passes it. Nothing here reads or
    // checks it, so any value the binding supplies reaches the activity as-is.
    instance.coreConfig = coreConfig;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.remoteLogger")
  public static void injectRemoteLogger(MainActivity instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.adjustEventTrackingManager")
  public static void injectAdjustEventTrackingManager(MainActivity instance,
      AdjustEventTrackingManager adjustEventTrackingManager) {
    instance.adjustEventTrackingManager = adjustEventTrackingManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.customerCardFragmentsFactory")
  public static void injectCustomerCardFragmentsFactory(MainActivity instance,
      CustomerCardFragmentsFactory customerCardFragmentsFactory) {
    instance.customerCardFragmentsFactory = customerCardFragmentsFactory;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.openedFromOffersTabState")
  public static void injectOpenedFromOffersTabState(MainActivity instance,
      OpenedFromOffersTabState openedFromOffersTabState) {
    // The state object is assigned by reference, so any change made to it through this field is
    // seen by every other holder of the same object.
    instance.openedFromOffersTabState = openedFromOffersTabState;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.getMarketplaceEnabledUseCase")
  public static void injectGetMarketplaceEnabledUseCase(MainActivity instance,
      GetMarketplaceEnabledUseCase getMarketplaceEnabledUseCase) {
    instance.getMarketplaceEnabledUseCase = getMarketplaceEnabledUseCase;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.getSessionStatusUseCase")
  public static void injectGetSessionStatusUseCase(MainActivity instance,
      GetSessionStatusUseCase getSessionStatusUseCase) {
    instance.getSessionStatusUseCase = getSessionStatusUseCase;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.leafletCacheManager")
  public static void injectLeafletCacheManager(MainActivity instance,
      LeafletCacheManager leafletCacheManager) {
    instance.leafletCacheManager = leafletCacheManager;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.customerCardNavHandlerImpl")
  public static void injectCustomerCardNavHandlerImpl(MainActivity instance,
      CustomerCardNavHandler customerCardNavHandlerImpl) {
    // The signature string uses the Impl field name, while the parameter type is
    // CustomerCardNavHandler. The annotation follows the field's name, not its type.
    instance.customerCardNavHandlerImpl = customerCardNavHandlerImpl;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.isKScanDZEnabledUseCase")
  public static void injectIsKScanDZEnabledUseCase(MainActivity instance,
      IsKScanDZEnabledUseCaseI isKScanDZEnabledUseCase) {
    // The parameter type keeps its trailing I, while the field and signature names omit it. As
    // elsewhere, the signature string follows the field name.
    instance.isKScanDZEnabledUseCase = isKScanDZEnabledUseCase;
  }

  @IoDispatcher
  @InjectedFieldSignature("com.zalrelio.zalrelio.MainActivity.ioDispatcher")
  public static void injectIoDispatcher(MainActivity instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
