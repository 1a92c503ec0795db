/*
 * Builds LoyaltyPushCase objects for Dagger from ten dependency providers. The providers are fixed
 * at construction, either directly or through one of two create overloads. get() pulls one value
 * from each provider and hands them, in a fixed order, to newInstance, which calls the
 * LoyaltyPushCase constructor. Because newInstance is static and needs no factory, other code can
 * build a case from values it already holds.
 */
package com.zalrelio.zalrelio.pushnotification.cases;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.customercard.CustomerCardNavHandler;
import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl;
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.le.couponunlock.domain.CouponUnlockRepository;
import zalrelio.com.accountkit.oauth.AuthController;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory creating a new LoyaltyPushCase on each get() from ten providers.
 */
public final class LoyaltyPushCase_Factory implements Factory<LoyaltyPushCase> {
  /**
   * Each provider field is final and set once in the constructor. The factory holds providers
   * rather than values, so resolution is deferred to each get() call.
   */
  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  private final Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider;

  private final Provider<CouponUnlockRepository> couponUnlockRepositoryProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<CustomerCardNavHandler> customerCardNavHandlerProvider;

  private final Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider;

  /**
   * The public constructor accepts only providers of the dagger.internal type. Code that holds
   * javax.inject providers goes through the matching create overload.
   */
  public LoyaltyPushCase_Factory(Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<StoreDataCache> storeDataCacheProvider,
      Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<CouponUnlockRepository> couponUnlockRepositoryProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<CustomerCardNavHandler> customerCardNavHandlerProvider,
      Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider) {
    // No null checks are made here, so a null provider only fails when get() dereferences it.
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.authControllerProvider = authControllerProvider;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.loyaltyPermissionHelperProvider = loyaltyPermissionHelperProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.getMarketplaceEnabledUseCaseProvider = getMarketplaceEnabledUseCaseProvider;
    this.couponUnlockRepositoryProvider = couponUnlockRepositoryProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.customerCardNavHandlerProvider = customerCardNavHandlerProvider;
    this.xtraFeaturesManagerImplProvider = xtraFeaturesManagerImplProvider;
  }

  /**
   * All ten providers are queried on every call, so each case instance gets whatever scope each
   * binding has.
   */
  @Override
  public LoyaltyPushCase get() {
    // Arguments are evaluated left to right, so the providers are called in field order,
    // loyaltyCustomerManager first and xtraFeaturesManagerImpl last. If one throws, the later ones
    // are never asked and no case is built.
    return newInstance(
        loyaltyCustomerManagerProvider.get(),
        authControllerProvider.get(),
        storeDataCacheProvider.get(),
        loyaltyPermissionHelperProvider.get(),
        bottomNavigationProvider.get(),
        getMarketplaceEnabledUseCaseProvider.get(),
        couponUnlockRepositoryProvider.get(),
        featuresManagerProvider.get(),
        customerCardNavHandlerProvider.get(),
        xtraFeaturesManagerImplProvider.get());
  }

  /**
   * This overload takes javax.inject providers. Each is wrapped by Providers.asDaggerProvider so
   * the constructor, which accepts only dagger.internal.Provider, can store it.
   */
  public static LoyaltyPushCase_Factory create(
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<StoreDataCache> storeDataCacheProvider,
      javax.inject.Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider,
      javax.inject.Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      javax.inject.Provider<CouponUnlockRepository> couponUnlockRepositoryProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<CustomerCardNavHandler> customerCardNavHandlerProvider,
      javax.inject.Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider) {
    // The wrapping order must mirror the parameter order because the constructor is positional.
    // All ten types differ, so a swap would fail to compile rather than misroute a dependency.
    return new LoyaltyPushCase_Factory(
        Providers.asDaggerProvider(loyaltyCustomerManagerProvider),
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(storeDataCacheProvider),
        Providers.asDaggerProvider(loyaltyPermissionHelperProvider),
        Providers.asDaggerProvider(bottomNavigationProvider),
        Providers.asDaggerProvider(getMarketplaceEnabledUseCaseProvider),
        Providers.asDaggerProvider(couponUnlockRepositoryProvider),
        Providers.asDaggerProvider(featuresManagerProvider),
        Providers.asDaggerProvider(customerCardNavHandlerProvider),
        Providers.asDaggerProvider(xtraFeaturesManagerImplProvider));
  }

  /**
   * This overload takes providers already of the dagger.internal type and passes them to the
   * constructor unchanged, with no wrapping.
   */
  public static LoyaltyPushCase_Factory create(
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<StoreDataCache> storeDataCacheProvider,
      Provider<LoyaltyPermissionHelper> loyaltyPermissionHelperProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<CouponUnlockRepository> couponUnlockRepositoryProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<CustomerCardNavHandler> customerCardNavHandlerProvider,
      Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider) {
    return new LoyaltyPushCase_Factory(
        loyaltyCustomerManagerProvider,
        authControllerProvider,
        storeDataCacheProvider,
        loyaltyPermissionHelperProvider,
        bottomNavigationProvider,
        getMarketplaceEnabledUseCaseProvider,
        couponUnlockRepositoryProvider,
        featuresManagerProvider,
        customerCardNavHandlerProvider,
        xtraFeaturesManagerImplProvider);
  }

  /**
   * Creates the case directly from resolved values, and each call returns a distinct
   * LoyaltyPushCase. The references are handed to its constructor as given, so whether
   * dependencies are shared depends on what the caller passes in.
   */
  public static LoyaltyPushCase newInstance(LoyaltyCustomerManager loyaltyCustomerManager,
      AuthController authController,
      StoreDataCache storeDataCache,
      LoyaltyPermissionHelper loyaltyPermissionHelper,
      BottomNavigation bottomNavigation,
      GetMarketplaceEnabledUseCase getMarketplaceEnabledUseCase,
      CouponUnlockRepository couponUnlockRepository,
      FeaturesManager featuresManager,
      CustomerCardNavHandler customerCardNavHandler,
      XtraFeaturesManagerImpl xtraFeaturesManagerImpl) {
    // The argument order here must match the parameter order of the LoyaltyPushCase constructor.
    return new LoyaltyPushCase(
        loyaltyCustomerManager,
        authController,
        storeDataCache,
        loyaltyPermissionHelper,
        bottomNavigation,
        getMarketplaceEnabledUseCase,
        couponUnlockRepository,
        featuresManager,
        customerCardNavHandler,
        xtraFeaturesManagerImpl);
  }
}
