/*
 * Supplies a GetAccountUseCase to the dependency graph. get() pulls an AccountRepository from its
 * provider and hands it to the module's provideIsRefundAvailableUseCase. Both create overloads end
 * in the same constructor. The static provide method holds the module call and its non-null check,
 * so get() and direct callers share one path.
 */
package com.zalrelio.marketplace.account.domain;

import com.zalrelio.marketplace.account.data.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountDomainModule_ProvideIsRefundAvailableUseCaseFactory implements Factory<GetAccountUseCase> {
  private final AccountDomainModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountDomainModule_ProvideIsRefundAvailableUseCaseFactory(
      AccountDomainModule module, Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetAccountUseCase get() {
    // Each call does a fresh repository lookup and a fresh module call. This class caches nothing,
    // so any reuse depends on the provider or the module.
    return provideIsRefundAvailableUseCase(module, accountRepositoryProvider.get());
  }

  public static AccountDomainModule_ProvideIsRefundAvailableUseCaseFactory create(
      AccountDomainModule module, javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountDomainModule_ProvideIsRefundAvailableUseCaseFactory(module, Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static AccountDomainModule_ProvideIsRefundAvailableUseCaseFactory create(
      AccountDomainModule module, Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountDomainModule_ProvideIsRefundAvailableUseCaseFactory(module, accountRepositoryProvider);
  }

  public static GetAccountUseCase provideIsRefundAvailableUseCase(
      AccountDomainModule instance, AccountRepository accountRepository) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideIsRefundAvailableUseCase(accountRepository));
  }
}
