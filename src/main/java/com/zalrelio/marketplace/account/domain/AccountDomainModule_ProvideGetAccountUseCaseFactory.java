/*
 * Supplies a GetAccountUseCase to Dagger by handing the work to the module's
 * provideGetAccountUseCase method. The constructor and create() only store the module and the
 * three providers, and nothing is resolved until get() runs. get() pulls a repository, an auth
 * controller and shared preferences from their providers and passes them to the static helper,
 * which calls the module and rejects a null result.
 */
package com.zalrelio.marketplace.account.domain;

import android.content.SharedPreferences;

import com.zalrelio.marketplace.account.data.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zalrelio.com.accountkit.oauth.AuthController;

public final class AccountDomainModule_ProvideGetAccountUseCaseFactory implements Factory<GetAccountUseCase> {
  private final AccountDomainModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AccountDomainModule_ProvideGetAccountUseCaseFactory(AccountDomainModule module,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GetAccountUseCase get() {
    // Nothing is cached here. Each call queries all three providers again and calls the module
    // again, so whether instances are shared depends on the providers' own scoping.
    return provideGetAccountUseCase(module, accountRepositoryProvider.get(), authControllerProvider.get(), sharedPreferencesProvider.get());
  }

  public static AccountDomainModule_ProvideGetAccountUseCaseFactory create(AccountDomainModule module,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AccountDomainModule_ProvideGetAccountUseCaseFactory(module, accountRepositoryProvider, authControllerProvider, sharedPreferencesProvider);
  }

  public static GetAccountUseCase provideGetAccountUseCase(AccountDomainModule instance,
      AccountRepository accountRepository, AuthController authController,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAccountUseCase(accountRepository, authController, sharedPreferences));
  }
}
