/*
 * Dagger factory that builds an SMPViewModel from seven dependencies, each held as a provider. On
 * each get call it asks every provider for its value and casts it to its type. It then passes them
 * to CRMFacadeModule.provideSmpViewModel and checks the result with
 * Preconditions.checkNotNullFromProvides, which throws on null. Two create overloads build the
 * factory: one from javax.inject providers converted to Dagger's Provider type, and one from
 * Dagger providers as they are.
 */
package com.zalrelio.crm.facade;

import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.crm.business.coupons.CouponsRepository;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.smp.SMPRepository;
import com.zalrelio.crm.business.smp.SMPViewModel;
import com.zalrelio.crm.business.smp.tracking.SMPTrackingRepository;
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class CRMFacadeModule_ProvideSmpViewModelFactory implements Factory {
  private final CRMFacadeModule module;

  private final Provider smpRepositoryProvider;

  private final Provider smpTrackingRepositoryProvider;

  private final Provider couponsRepositoryProvider;

  private final Provider couponsKeeperProvider;

  /**
   * Yields the OAuthManager that get passes as the authController argument.
   */
  private final Provider authControllerProvider;

  private final Provider loyaltyCustomerManagerProvider;

  private final Provider bottomNavigationProvider;

  public CRMFacadeModule_ProvideSmpViewModelFactory(CRMFacadeModule module,
      Provider smpRepositoryProvider, Provider smpTrackingRepositoryProvider,
      Provider couponsRepositoryProvider, Provider couponsKeeperProvider,
      Provider authControllerProvider, Provider loyaltyCustomerManagerProvider,
      Provider bottomNavigationProvider) {
    this.module = module;
    this.smpRepositoryProvider = smpRepositoryProvider;
    this.smpTrackingRepositoryProvider = smpTrackingRepositoryProvider;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.couponsKeeperProvider = couponsKeeperProvider;
    this.authControllerProvider = authControllerProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
  }

  @Override
  public SMPViewModel get() {
    // Each provider is read once per get call, in the parameter order of provideSmpViewModel. The
    // raw results are cast, so a provider that yields another type fails here with
    // ClassCastException.
    return provideSmpViewModel(module, (SMPRepository) smpRepositoryProvider.get(), (SMPTrackingRepository) smpTrackingRepositoryProvider.get(), (CouponsRepository) couponsRepositoryProvider.get(), (CouponsKeeper) couponsKeeperProvider.get(), (OAuthManager) authControllerProvider.get(), (LoyaltyCustomerManager) loyaltyCustomerManagerProvider.get(), (BottomNavigation) bottomNavigationProvider.get());
  }

  public static CRMFacadeModule_ProvideSmpViewModelFactory create(CRMFacadeModule module,
      javax.inject.Provider smpRepositoryProvider, javax.inject.Provider smpTrackingRepositoryProvider,
      javax.inject.Provider couponsRepositoryProvider, javax.inject.Provider couponsKeeperProvider,
      javax.inject.Provider authControllerProvider, javax.inject.Provider loyaltyCustomerManagerProvider,
      javax.inject.Provider bottomNavigationProvider) {
    // Each javax.inject Provider is wrapped by Providers.asDaggerProvider, keeping the argument
    // order the constructor expects.
    return new CRMFacadeModule_ProvideSmpViewModelFactory(module, Providers.asDaggerProvider(smpRepositoryProvider), Providers.asDaggerProvider(smpTrackingRepositoryProvider), Providers.asDaggerProvider(couponsRepositoryProvider), Providers.asDaggerProvider(couponsKeeperProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(bottomNavigationProvider));
  }

  public static CRMFacadeModule_ProvideSmpViewModelFactory create(CRMFacadeModule module,
      Provider smpRepositoryProvider, Provider smpTrackingRepositoryProvider,
      Provider couponsRepositoryProvider, Provider couponsKeeperProvider,
      Provider authControllerProvider, Provider loyaltyCustomerManagerProvider,
      Provider bottomNavigationProvider) {
    // Passes the Dagger providers through unchanged, in constructor order.
    return new CRMFacadeModule_ProvideSmpViewModelFactory(module, smpRepositoryProvider, smpTrackingRepositoryProvider, couponsRepositoryProvider, couponsKeeperProvider, authControllerProvider, loyaltyCustomerManagerProvider, bottomNavigationProvider);
  }

  public static SMPViewModel provideSmpViewModel(CRMFacadeModule instance,
      SMPRepository smpRepository, SMPTrackingRepository smpTrackingRepository,
      CouponsRepository couponsRepository, CouponsKeeper couponsKeeper,
      OAuthManager authController, LoyaltyCustomerManager loyaltyCustomerManager,
      BottomNavigation bottomNavigation) {
    // The module builds the view model; a null return is turned into an exception rather than
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSmpViewModel(smpRepository, smpTrackingRepository, couponsRepository, couponsKeeper, authController, loyaltyCustomerManager, bottomNavigation));
  }
}
