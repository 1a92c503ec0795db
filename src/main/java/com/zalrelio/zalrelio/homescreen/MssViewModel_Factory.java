/*
 * Dagger factory for MssViewModel. It holds one provider per constructor argument. On each get()
 * it draws the badge helper, store data cache, auth controller and loyalty customer manager from
 * those providers and calls the constructor. The static create and newInstance let callers build
 * the factory, or the view model directly from values they already hold.
 */
package com.zalrelio.zalrelio.homescreen;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.mss.ui.helper.MSSBadgeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalrelio.com.accountkit.oauth.AuthController;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MssViewModel_Factory implements Factory<MssViewModel> {
  // Providers are kept instead of instances, so each dependency is resolved at get() time rather
  // than when the factory is built.
  private final Provider<MSSBadgeHelper> mssBadgeHelperProvider;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  public MssViewModel_Factory(Provider<MSSBadgeHelper> mssBadgeHelperProvider,
      Provider<StoreDataCache> storeDataCacheProvider, Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    this.mssBadgeHelperProvider = mssBadgeHelperProvider;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.authControllerProvider = authControllerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
  }

  @Override
  public MssViewModel get() {
    // Arguments are fetched in constructor order, and each get() builds a new MssViewModel, so any
    // reuse of one instance has to come from the caller.
    return newInstance(mssBadgeHelperProvider.get(), storeDataCacheProvider.get(), authControllerProvider.get(), loyaltyCustomerManagerProvider.get());
  }

  public static MssViewModel_Factory create(Provider<MSSBadgeHelper> mssBadgeHelperProvider,
      Provider<StoreDataCache> storeDataCacheProvider, Provider<AuthController> authControllerProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    return new MssViewModel_Factory(mssBadgeHelperProvider, storeDataCacheProvider, authControllerProvider, loyaltyCustomerManagerProvider);
  }

  public static MssViewModel newInstance(MSSBadgeHelper mssBadgeHelper, StoreDataCache storeDataCache,
      AuthController authController, LoyaltyCustomerManager loyaltyCustomerManager) {
    return new MssViewModel(mssBadgeHelper, storeDataCache, authController, loyaltyCustomerManager);
  }
}
