package com.zalrelio.zalrelio.pushnotification.cases;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.le.couponunlock.domain.CouponUnlockHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory creating a new LoyaltyPushCase on each get() from seven providers.
 */
public final class LoyaltyPushCase_Factory implements Factory<LoyaltyPushCase> {
  /**
   * Field order follows the LoyaltyPushCase constructor; keep it matching newInstance since values
   * are passed by position.
   */
  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  private final Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider;

  private final Provider<CouponUnlockHandler> couponUnlockHandlerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  /**
   * Stores providers only; no dependency is created until get() runs.
   */
  public LoyaltyPushCase_Factory(Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<StoreDataCache> storeDataCacheProvider,
      Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<CouponUnlockHandler> couponUnlockHandlerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.loyaltyPermissionHelperProvider = loyaltyPermissionHelperProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.getMarketplaceEnabledUseCaseProvider = getMarketplaceEnabledUseCaseProvider;
    this.couponUnlockHandlerProvider = couponUnlockHandlerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  /**
   * All seven providers are queried on every call, so each case instance gets whatever scope each
   * binding has.
   */
  @Override
  public LoyaltyPushCase get() {
    // Positional arguments; the sequence must equal newInstance's declared parameter order.
    return newInstance(
        loyaltyCustomerManagerProvider.get(),
        storeDataCacheProvider.get(),
        loyaltyPermissionHelperProvider.get(),
        bottomNavigationProvider.get(),
        getMarketplaceEnabledUseCaseProvider.get(),
        couponUnlockHandlerProvider.get(),
        featuresManagerProvider.get());
  }

  /**
   * Wraps each javax.inject provider via Providers.asDaggerProvider so only Dagger providers are
   * stored.
   */
  public static LoyaltyPushCase_Factory create(
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<StoreDataCache> storeDataCacheProvider,
      javax.inject.Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider,
      javax.inject.Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      javax.inject.Provider<CouponUnlockHandler> couponUnlockHandlerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider) {
    return new LoyaltyPushCase_Factory(
        Providers.asDaggerProvider(loyaltyCustomerManagerProvider),
        Providers.asDaggerProvider(storeDataCacheProvider),
        Providers.asDaggerProvider(loyaltyPermissionHelperProvider),
        Providers.asDaggerProvider(bottomNavigationProvider),
        Providers.asDaggerProvider(getMarketplaceEnabledUseCaseProvider),
        Providers.asDaggerProvider(couponUnlockHandlerProvider),
        Providers.asDaggerProvider(featuresManagerProvider));
  }

  /**
   * Overload for Dagger providers, passed straight through.
   */
  public static LoyaltyPushCase_Factory create(
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<StoreDataCache> storeDataCacheProvider,
      Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<CouponUnlockHandler> couponUnlockHandlerProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    return new LoyaltyPushCase_Factory(
        loyaltyCustomerManagerProvider,
        storeDataCacheProvider,
        loyaltyPermissionHelperProvider,
        bottomNavigationProvider,
        getMarketplaceEnabledUseCaseProvider,
        couponUnlockHandlerProvider,
        featuresManagerProvider);
  }

  /**
   * Plain constructor call that works without any provider graph.
   */
  public static LoyaltyPushCase newInstance(LoyaltyCustomerManager loyaltyCustomerManager,
      StoreDataCache storeDataCache, LoyaltyPermissionHelper loyaltyPermissionHelper,
      BottomNavigation bottomNavigation,
      GetMarketplaceEnabledUseCase getMarketplaceEnabledUseCase,
      CouponUnlockHandler couponUnlockHandler, FeaturesManager featuresManager) {
    return new LoyaltyPushCase(
        loyaltyCustomerManager,
        storeDataCache,
        loyaltyPermissionHelper,
        bottomNavigation,
        getMarketplaceEnabledUseCase,
        couponUnlockHandler,
        featuresManager);
  }
}
