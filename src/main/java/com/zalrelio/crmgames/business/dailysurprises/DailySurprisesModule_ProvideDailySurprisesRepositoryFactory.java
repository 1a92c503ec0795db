/*
 * Supplies a DailySurprisesRepository by delegating to
 * DailySurprisesModule.provideDailySurprisesRepository. The factory keeps the module instance and
 * four providers; get() resolves a DailySurprisesService, AccountData, DispatcherHelper and
 * LoyaltyCustomerManager in that order and passes them with the module to the static
 * provideDailySurprisesRepository, which rejects a null result. The static method can also be
 * called directly with already-built arguments, bypassing the providers.
 */
package com.zalrelio.crmgames.business.dailysurprises;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.coroutine.DispatcherHelper;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DailySurprisesModule_ProvideDailySurprisesRepositoryFactory implements Factory<DailySurprisesRepository> {
  /**
   * The module is held as an object, not a provider, because the repository comes from one of its
   * instance methods; the same module serves every get() call.
   */
  private final DailySurprisesModule module;

  private final Provider<DailySurprisesService> dailySurprisesServiceProvider;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<DispatcherHelper> dispatcherHelperProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  public static DailySurprisesModule_ProvideDailySurprisesRepositoryFactory create(
      DailySurprisesModule module,
      javax.inject.Provider<DailySurprisesService> dailySurprisesServiceProvider,
      javax.inject.Provider<AccountData> accountDataProvider,
      javax.inject.Provider<DispatcherHelper> dispatcherHelperProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    // Each javax.inject.Provider is adapted to the Dagger Provider type so both create overloads
    // end up calling the same constructor.
    return new DailySurprisesModule_ProvideDailySurprisesRepositoryFactory(module, Providers.asDaggerProvider(dailySurprisesServiceProvider), Providers.asDaggerProvider(accountDataProvider), Providers.asDaggerProvider(dispatcherHelperProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider));
  }

  public static DailySurprisesModule_ProvideDailySurprisesRepositoryFactory create(
      DailySurprisesModule module,
      Provider<DailySurprisesService> dailySurprisesServiceProvider,
      Provider<AccountData> accountDataProvider,
      Provider<DispatcherHelper> dispatcherHelperProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    return new DailySurprisesModule_ProvideDailySurprisesRepositoryFactory(module, dailySurprisesServiceProvider, accountDataProvider, dispatcherHelperProvider, loyaltyCustomerManagerProvider);
  }

  @Override
  public DailySurprisesRepository get() {
    // Every call asks all four providers again, so a fresh repository is built each time unless
    // the module method itself reuses one.
    return provideDailySurprisesRepository(module, dailySurprisesServiceProvider.get(), accountDataProvider.get(), dispatcherHelperProvider.get(), loyaltyCustomerManagerProvider.get());
  }

  public DailySurprisesModule_ProvideDailySurprisesRepositoryFactory(DailySurprisesModule module,
      Provider<DailySurprisesService> dailySurprisesServiceProvider,
      Provider<AccountData> accountDataProvider,
      Provider<DispatcherHelper> dispatcherHelperProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    this.module = module;
    this.dailySurprisesServiceProvider = dailySurprisesServiceProvider;
    this.accountDataProvider = accountDataProvider;
    this.dispatcherHelperProvider = dispatcherHelperProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
  }

  public static DailySurprisesRepository provideDailySurprisesRepository(
      DailySurprisesModule instance, DailySurprisesService dailySurprisesService,
      AccountData accountData, DispatcherHelper dispatcherHelper,
      LoyaltyCustomerManager loyaltyCustomerManager) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null, so callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDailySurprisesRepository(dailySurprisesService, accountData, dispatcherHelper, loyaltyCustomerManager));
  }
}
