/*
 * Supplies NotificationConsumerController objects through Dagger's Factory contract. Its
 * dependency set mirrors the DynamicLinksHandler factory's, except that it takes a
 * PushEventManager where that one takes NetworkUtils, and the loyalty and tracking dependencies
 * come first rather than third and fourth. The constructor and create overloads only store
 * providers; get() resolves them all and hands the values to newInstance, which alone calls the
 * controller's constructor. State is limited to the fourteen final provider fields, so one factory
 * can serve any number of get() calls.
 */
package com.zalrelio.zalrelio.pushnotification;

import com.zalrelio.common.pushnotification.PushEventManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler;
import com.zalrelio.zalrelio.pushnotification.cases.ClickReservePushCase;
import com.zalrelio.zalrelio.pushnotification.cases.HomePushCase;
import com.zalrelio.zalrelio.pushnotification.cases.KScanPushCase;
import com.zalrelio.zalrelio.pushnotification.cases.LoyaltyPushCase;
import com.zalrelio.zalrelio.pushnotification.cases.MPayPushCase;
import com.zalrelio.zalrelio.pushnotification.cases.SettingsPushCase;
import com.zalrelio.zalrelio.pushnotification.cases.UmbrellaPushCase;
import com.zalrelio.zalrelio.pushnotification.cases.WifiPushCase;
import com.zalrelio.zalrelio.view.root.MenuConfigurator;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.adjust.AdjustEventTrackingManager;

/**
 * Nothing here caches a controller between get() calls, so each request made through this factory
 * produces a separate instance.
 */
public final class NotificationConsumerController_Factory implements Factory<NotificationConsumerController> {
  /**
   * Fields are declared in the same order as the constructor parameters, and get() reads them in
   * this order too.
   */
  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider;

  private final Provider<BottomNavigationHandler> mBottomNavigationHandlerProvider;

  private final Provider<ViewManager> mViewManagerProvider;

  /**
   * The one dependency this factory has that the DynamicLinksHandler factory lacks; get() resolves
   * it fifth, after the navigation and view providers.
   */
  private final Provider<PushEventManager> mPushEventManagerProvider;

  private final Provider<LoyaltyPushCase> loyaltyPushCaseProvider;

  private final Provider<SettingsPushCase> settingsPushCaseProvider;

  private final Provider<UmbrellaPushCase> umbrellaPushCaseProvider;

  private final Provider<KScanPushCase> kScanPushCaseProvider;

  private final Provider<WifiPushCase> wifiPushCaseProvider;

  private final Provider<ClickReservePushCase> clickReservePushCaseProvider;

  private final Provider<MenuConfigurator> menuConfiguratorProvider;

  private final Provider<HomePushCase> homePushCaseProvider;

  private final Provider<MPayPushCase> mPayPushCaseProvider;

  /**
   * Providers are stored as given and are not checked. A null provider shows up only when get()
   * dereferences it. The parameter order here is the order get() and newInstance use, and all
   * fourteen types are distinct.
   */
  public NotificationConsumerController_Factory(
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      Provider<BottomNavigationHandler> mBottomNavigationHandlerProvider,
      Provider<ViewManager> mViewManagerProvider,
      Provider<PushEventManager> mPushEventManagerProvider,
      Provider<LoyaltyPushCase> loyaltyPushCaseProvider,
      Provider<SettingsPushCase> settingsPushCaseProvider,
      Provider<UmbrellaPushCase> umbrellaPushCaseProvider,
      Provider<KScanPushCase> kScanPushCaseProvider,
      Provider<WifiPushCase> wifiPushCaseProvider,
      Provider<ClickReservePushCase> clickReservePushCaseProvider,
      Provider<MenuConfigurator> menuConfiguratorProvider,
      Provider<HomePushCase> homePushCaseProvider, Provider<MPayPushCase> mPayPushCaseProvider) {
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.adjustEventTrackingManagerProvider = adjustEventTrackingManagerProvider;
    this.mBottomNavigationHandlerProvider = mBottomNavigationHandlerProvider;
    this.mViewManagerProvider = mViewManagerProvider;
    this.mPushEventManagerProvider = mPushEventManagerProvider;
    this.loyaltyPushCaseProvider = loyaltyPushCaseProvider;
    this.settingsPushCaseProvider = settingsPushCaseProvider;
    this.umbrellaPushCaseProvider = umbrellaPushCaseProvider;
    this.kScanPushCaseProvider = kScanPushCaseProvider;
    this.wifiPushCaseProvider = wifiPushCaseProvider;
    this.clickReservePushCaseProvider = clickReservePushCaseProvider;
    this.menuConfiguratorProvider = menuConfiguratorProvider;
    this.homePushCaseProvider = homePushCaseProvider;
    // After this last assignment every provider is in place, and no field is reassigned later, so
    // the factory's behaviour is fixed for its lifetime.
    this.mPayPushCaseProvider = mPayPushCaseProvider;
  }

  /**
   * Overload for callers holding javax.inject.Provider values: each is adapted with
   * Providers.asDaggerProvider before it reaches the constructor, so the stored fields always have
   * the dagger.internal type.
   */
  public static NotificationConsumerController_Factory create(
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      javax.inject.Provider<BottomNavigationHandler> mBottomNavigationHandlerProvider,
      javax.inject.Provider<ViewManager> mViewManagerProvider,
      javax.inject.Provider<PushEventManager> mPushEventManagerProvider,
      javax.inject.Provider<LoyaltyPushCase> loyaltyPushCaseProvider,
      javax.inject.Provider<SettingsPushCase> settingsPushCaseProvider,
      javax.inject.Provider<UmbrellaPushCase> umbrellaPushCaseProvider,
      javax.inject.Provider<KScanPushCase> kScanPushCaseProvider,
      javax.inject.Provider<WifiPushCase> wifiPushCaseProvider,
      javax.inject.Provider<ClickReservePushCase> clickReservePushCaseProvider,
      javax.inject.Provider<MenuConfigurator> menuConfiguratorProvider,
      javax.inject.Provider<HomePushCase> homePushCaseProvider, javax.inject.Provider<MPayPushCase> mPayPushCaseProvider) {
    return new NotificationConsumerController_Factory(Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(adjustEventTrackingManagerProvider), Providers.asDaggerProvider(mBottomNavigationHandlerProvider), Providers.asDaggerProvider(mViewManagerProvider), Providers.asDaggerProvider(mPushEventManagerProvider), Providers.asDaggerProvider(loyaltyPushCaseProvider), Providers.asDaggerProvider(settingsPushCaseProvider), Providers.asDaggerProvider(umbrellaPushCaseProvider), Providers.asDaggerProvider(kScanPushCaseProvider), Providers.asDaggerProvider(wifiPushCaseProvider), Providers.asDaggerProvider(clickReservePushCaseProvider), Providers.asDaggerProvider(menuConfiguratorProvider), Providers.asDaggerProvider(homePushCaseProvider), Providers.asDaggerProvider(mPayPushCaseProvider));
  }

  /**
   * Overload for dagger.internal.Provider arguments, which are forwarded unchanged, so no adapter
   * sits between the factory and the caller's providers.
   */
  public static NotificationConsumerController_Factory create(
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      Provider<BottomNavigationHandler> mBottomNavigationHandlerProvider,
      Provider<ViewManager> mViewManagerProvider,
      Provider<PushEventManager> mPushEventManagerProvider,
      Provider<LoyaltyPushCase> loyaltyPushCaseProvider,
      Provider<SettingsPushCase> settingsPushCaseProvider,
      Provider<UmbrellaPushCase> umbrellaPushCaseProvider,
      Provider<KScanPushCase> kScanPushCaseProvider,
      Provider<WifiPushCase> wifiPushCaseProvider,
      Provider<ClickReservePushCase> clickReservePushCaseProvider,
      Provider<MenuConfigurator> menuConfiguratorProvider,
      Provider<HomePushCase> homePushCaseProvider, Provider<MPayPushCase> mPayPushCaseProvider) {
    return new NotificationConsumerController_Factory(loyaltyCustomerManagerProvider, adjustEventTrackingManagerProvider, mBottomNavigationHandlerProvider, mViewManagerProvider, mPushEventManagerProvider, loyaltyPushCaseProvider, settingsPushCaseProvider, umbrellaPushCaseProvider, kScanPushCaseProvider, wifiPushCaseProvider, clickReservePushCaseProvider, menuConfiguratorProvider, homePushCaseProvider, mPayPushCaseProvider);
  }

  /**
   * Each call asks all fourteen providers in argument order and returns a new controller. A
   * provider that throws prevents the later ones, from the push event manager onward if it is an
   * earlier one, from being queried. Sharing of dependencies across calls is decided by the
   * providers.
   */
  @Override
  public NotificationConsumerController get() {
    // The resolved values go straight to newInstance in the same order, so the order of provider
    // calls is also the order in which any side effects inside the providers happen, such as
    // creating a dependency for the first time.
    return newInstance(loyaltyCustomerManagerProvider.get(), adjustEventTrackingManagerProvider.get(), mBottomNavigationHandlerProvider.get(), mViewManagerProvider.get(), mPushEventManagerProvider.get(), loyaltyPushCaseProvider.get(), settingsPushCaseProvider.get(), umbrellaPushCaseProvider.get(), kScanPushCaseProvider.get(), wifiPushCaseProvider.get(), clickReservePushCaseProvider.get(), menuConfiguratorProvider.get(), homePushCaseProvider.get(), mPayPushCaseProvider.get());
  }

  /**
   * Builds a controller from objects the caller already holds, without any factory or provider.
   * The argument list must stay in step with the controller's constructor; every type is distinct,
   * so a reordering is caught at compile time.
   */
  public static NotificationConsumerController newInstance(
      LoyaltyCustomerManager loyaltyCustomerManager,
      AdjustEventTrackingManager adjustEventTrackingManager,
      BottomNavigationHandler mBottomNavigationHandler, ViewManager mViewManager,
      PushEventManager mPushEventManager, LoyaltyPushCase loyaltyPushCase,
      SettingsPushCase settingsPushCase, UmbrellaPushCase umbrellaPushCase,
      KScanPushCase kScanPushCase, WifiPushCase wifiPushCase,
      ClickReservePushCase clickReservePushCase, MenuConfigurator menuConfigurator,
      HomePushCase homePushCase, MPayPushCase mPayPushCase) {
    // A fresh controller on each call; none of the arguments are checked for null here, so any
    // null reaches the controller's constructor.
    return new NotificationConsumerController(loyaltyCustomerManager, adjustEventTrackingManager, mBottomNavigationHandler, mViewManager, mPushEventManager, loyaltyPushCase, settingsPushCase, umbrellaPushCase, kScanPushCase, wifiPushCase, clickReservePushCase, menuConfigurator, homePushCase, mPayPushCase);
  }
}
