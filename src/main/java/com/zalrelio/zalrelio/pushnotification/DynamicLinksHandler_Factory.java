/*
 * Hands out DynamicLinksHandler objects through Dagger's Factory contract. A caller first obtains
 * the factory through the constructor or one of the two create overloads, all of which only store
 * providers, so nothing is resolved until get() runs. get() then pulls one value from each stored
 * provider and forwards them to newInstance, the single place that calls the handler's
 * constructor. The provider fields are final and set once, so the only state shared between calls
 * is the providers themselves, and any caching of dependencies lives in them rather than here.
 */
package com.zalrelio.zalrelio.pushnotification;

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
import com.zalrelio.util.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.adjust.AdjustEventTrackingManager;

/**
 * Builds a DynamicLinksHandler from fourteen providers, one per constructor argument. Every
 * argument type is distinct, so a mismatch between this parameter order and the handler's
 * constructor fails to compile instead of silently swapping two dependencies.
 */
public final class DynamicLinksHandler_Factory implements Factory<DynamicLinksHandler> {
  /**
   * Each field holds a provider rather than a value, so its dependency is fetched anew on every
   * get() call; all fields are final and assigned only in the constructor.
   */
  private final Provider<BottomNavigationHandler> bottomNavigationHandlerProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider;

  private final Provider<LoyaltyPushCase> loyaltyPushCaseProvider;

  private final Provider<SettingsPushCase> settingsPushCaseProvider;

  private final Provider<UmbrellaPushCase> umbrellaPushCaseProvider;

  private final Provider<KScanPushCase> kScanPushCaseProvider;

  private final Provider<WifiPushCase> wifiPushCaseProvider;

  private final Provider<ClickReservePushCase> clickReservePushCaseProvider;

  private final Provider<MenuConfigurator> menuConfiguratorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HomePushCase> homePushCaseProvider;

  private final Provider<MPayPushCase> mPayPushCaseProvider;

  /**
   * Stores the fourteen providers without null checks, so a null provider fails with a
   * NullPointerException only later, when get() dereferences it. The parameter order matches
   * get(), newInstance and both create overloads, so adding a dependency means changing all of
   * these together.
   */
  public DynamicLinksHandler_Factory(Provider<BottomNavigationHandler> bottomNavigationHandlerProvider, Provider<ViewManager> viewManagerProvider, Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider, Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider, Provider<LoyaltyPushCase> loyaltyPushCaseProvider, Provider<SettingsPushCase> settingsPushCaseProvider, Provider<UmbrellaPushCase> umbrellaPushCaseProvider, Provider<KScanPushCase> kScanPushCaseProvider, Provider<WifiPushCase> wifiPushCaseProvider, Provider<ClickReservePushCase> clickReservePushCaseProvider, Provider<MenuConfigurator> menuConfiguratorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HomePushCase> homePushCaseProvider, Provider<MPayPushCase> mPayPushCaseProvider) {
    this.bottomNavigationHandlerProvider = bottomNavigationHandlerProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.adjustEventTrackingManagerProvider = adjustEventTrackingManagerProvider;
    this.loyaltyPushCaseProvider = loyaltyPushCaseProvider;
    this.settingsPushCaseProvider = settingsPushCaseProvider;
    this.umbrellaPushCaseProvider = umbrellaPushCaseProvider;
    this.kScanPushCaseProvider = kScanPushCaseProvider;
    this.wifiPushCaseProvider = wifiPushCaseProvider;
    this.clickReservePushCaseProvider = clickReservePushCaseProvider;
    this.menuConfiguratorProvider = menuConfiguratorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.homePushCaseProvider = homePushCaseProvider;
    // Every field is final and set before the constructor returns, so another thread that receives
    // this factory sees all fourteen providers; get() adds no locking of its own, so whether
    // concurrent calls are sound rests on the providers.
    this.mPayPushCaseProvider = mPayPushCaseProvider;
  }

  /**
   * Accepts javax.inject.Provider instances and wraps each with Providers.asDaggerProvider, so
   * they fit the dagger.internal.Provider fields; callers holding plain javax providers go through
   * this overload.
   */
  public static DynamicLinksHandler_Factory create(javax.inject.Provider<BottomNavigationHandler> bottomNavigationHandlerProvider, javax.inject.Provider<ViewManager> viewManagerProvider, javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider, javax.inject.Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider, javax.inject.Provider<LoyaltyPushCase> loyaltyPushCaseProvider, javax.inject.Provider<SettingsPushCase> settingsPushCaseProvider, javax.inject.Provider<UmbrellaPushCase> umbrellaPushCaseProvider, javax.inject.Provider<KScanPushCase> kScanPushCaseProvider, javax.inject.Provider<WifiPushCase> wifiPushCaseProvider, javax.inject.Provider<ClickReservePushCase> clickReservePushCaseProvider, javax.inject.Provider<MenuConfigurator> menuConfiguratorProvider, javax.inject.Provider<NetworkUtils> networkUtilsProvider, javax.inject.Provider<HomePushCase> homePushCaseProvider, javax.inject.Provider<MPayPushCase> mPayPushCaseProvider) {
    return new DynamicLinksHandler_Factory(Providers.asDaggerProvider(bottomNavigationHandlerProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(adjustEventTrackingManagerProvider), Providers.asDaggerProvider(loyaltyPushCaseProvider), Providers.asDaggerProvider(settingsPushCaseProvider), Providers.asDaggerProvider(umbrellaPushCaseProvider), Providers.asDaggerProvider(kScanPushCaseProvider), Providers.asDaggerProvider(wifiPushCaseProvider), Providers.asDaggerProvider(clickReservePushCaseProvider), Providers.asDaggerProvider(menuConfiguratorProvider), Providers.asDaggerProvider(networkUtilsProvider), Providers.asDaggerProvider(homePushCaseProvider), Providers.asDaggerProvider(mPayPushCaseProvider));
  }

  /**
   * Takes providers already of the dagger.internal type and hands them to the constructor
   * untouched, with no wrapper layer in between; both overloads produce the same kind of factory
   * and differ only in argument types.
   */
  public static DynamicLinksHandler_Factory create(Provider<BottomNavigationHandler> bottomNavigationHandlerProvider, Provider<ViewManager> viewManagerProvider, Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider, Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider, Provider<LoyaltyPushCase> loyaltyPushCaseProvider, Provider<SettingsPushCase> settingsPushCaseProvider, Provider<UmbrellaPushCase> umbrellaPushCaseProvider, Provider<KScanPushCase> kScanPushCaseProvider, Provider<WifiPushCase> wifiPushCaseProvider, Provider<ClickReservePushCase> clickReservePushCaseProvider, Provider<MenuConfigurator> menuConfiguratorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<HomePushCase> homePushCaseProvider, Provider<MPayPushCase> mPayPushCaseProvider) {
    return new DynamicLinksHandler_Factory(bottomNavigationHandlerProvider, viewManagerProvider, loyaltyCustomerManagerProvider, adjustEventTrackingManagerProvider, loyaltyPushCaseProvider, settingsPushCaseProvider, umbrellaPushCaseProvider, kScanPushCaseProvider, wifiPushCaseProvider, clickReservePushCaseProvider, menuConfiguratorProvider, networkUtilsProvider, homePushCaseProvider, mPayPushCaseProvider);
  }

  /**
   * Every call resolves all fourteen providers again and constructs a new handler. Whether the
   * dependencies themselves are shared between calls depends on each provider, not on this
   * factory. Providers are asked left to right, so one that throws stops the ones after it from
   * being queried.
   */
  @Override
  public DynamicLinksHandler get() {
    // newInstance receives fully resolved objects, so the handler never sees a provider and cannot
    // defer a lookup; a provider that returns null has that null passed on, since no check is made
    // here.
    return newInstance(bottomNavigationHandlerProvider.get(), viewManagerProvider.get(), loyaltyCustomerManagerProvider.get(), adjustEventTrackingManagerProvider.get(), loyaltyPushCaseProvider.get(), settingsPushCaseProvider.get(), umbrellaPushCaseProvider.get(), kScanPushCaseProvider.get(), wifiPushCaseProvider.get(), clickReservePushCaseProvider.get(), menuConfiguratorProvider.get(), networkUtilsProvider.get(), homePushCaseProvider.get(), mPayPushCaseProvider.get());
  }

  /**
   * Constructs the handler directly from values the caller already holds, without creating a
   * factory or touching any provider; get() also routes through here, so this stays the one
   * construction path.
   */
  public static DynamicLinksHandler newInstance(BottomNavigationHandler bottomNavigationHandler,
      ViewManager viewManager, LoyaltyCustomerManager loyaltyCustomerManager,
      AdjustEventTrackingManager adjustEventTrackingManager, LoyaltyPushCase loyaltyPushCase,
      SettingsPushCase settingsPushCase, UmbrellaPushCase umbrellaPushCase,
      KScanPushCase kScanPushCase, WifiPushCase wifiPushCase,
      ClickReservePushCase clickReservePushCase, MenuConfigurator menuConfigurator,
      NetworkUtils networkUtils, HomePushCase homePushCase, MPayPushCase mPayPushCase) {
    // Each call yields a new handler, and this method keeps no reference to it or to its
    // arguments.
    return new DynamicLinksHandler(bottomNavigationHandler, viewManager, loyaltyCustomerManager, adjustEventTrackingManager, loyaltyPushCase, settingsPushCase, umbrellaPushCase, kScanPushCase, wifiPushCase, clickReservePushCase, menuConfigurator, networkUtils, homePushCase, mPayPushCase);
  }
}
