/*
 * Supplies AccountRepository instances to Dagger by taking a MarketplaceApi, SharedPreferences,
 * AccountResponseMapper and Analytics from four providers and passing them to
 * AccountDataModule.provideAccountRepository. Each get() call reads all four providers again and
 * calls the module again, so any reuse of a repository instance depends on those providers or on
 * scoping outside this class. The two create overloads differ only in whether javax.inject
 * providers are first adapted to Dagger providers.
 */
package com.zalrelio.marketplace.account.data;

import android.content.SharedPreferences;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountDataModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final AccountDataModule module;

  /**
   * The provider fields are untyped, and get() casts each result to its expected type, so a
   * provider of the wrong type fails with ClassCastException only when get() runs.
   */
  private final Provider marketplaceApiProvider;

  private final Provider sharedPreferencesProvider;

  private final Provider accountResponseMapperProvider;

  private final Provider analyticsProvider;

  public AccountDataModule_ProvideAccountRepositoryFactory(AccountDataModule module,
      Provider marketplaceApiProvider, Provider sharedPreferencesProvider,
      Provider accountResponseMapperProvider, Provider analyticsProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accountResponseMapperProvider = accountResponseMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AccountRepository get() {
    // The providers are read in argument order: API, preferences, mapper, then analytics. An
    // exception from one provider stops the later ones from being called.
    return provideAccountRepository(
        module, (MarketplaceApi) marketplaceApiProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (AccountResponseMapper) accountResponseMapperProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static AccountDataModule_ProvideAccountRepositoryFactory create(AccountDataModule module,
      javax.inject.Provider<MarketplaceApi> marketplaceApiProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<AccountResponseMapper> accountResponseMapperProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider, so both overloads store the
    // same Dagger Provider type.
    return new AccountDataModule_ProvideAccountRepositoryFactory(module, Providers.asDaggerProvider(marketplaceApiProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(accountResponseMapperProvider), Providers.asDaggerProvider(analyticsProvider));
  }

  public static AccountDataModule_ProvideAccountRepositoryFactory create(AccountDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountResponseMapper> accountResponseMapperProvider, Provider<Analytics> analyticsProvider) {
    return new AccountDataModule_ProvideAccountRepositoryFactory(module, marketplaceApiProvider, sharedPreferencesProvider, accountResponseMapperProvider, analyticsProvider);
  }

  public static AccountRepository provideAccountRepository(AccountDataModule instance,
      MarketplaceApi marketplaceApi, SharedPreferences sharedPreferences,
      AccountResponseMapper accountResponseMapper, Analytics analytics) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // here, so the null never reaches the class that asked for the repository.
    return (AccountRepository) Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(marketplaceApi, sharedPreferences, accountResponseMapper, analytics));
  }
}
