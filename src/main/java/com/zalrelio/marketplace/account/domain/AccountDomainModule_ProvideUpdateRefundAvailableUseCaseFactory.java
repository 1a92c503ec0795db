/*
 * Supplies a RefreshAccountUseCase by feeding an AccountRepository from its provider into the
 * module's provideUpdateRefundAvailableUseCase. The constructor only stores the module and the
 * provider, and get() resolves the repository at call time. The static provide method performs the
 * module call with a non-null check.
 */
package com.zalrelio.marketplace.account.domain;

import com.zalrelio.marketplace.account.data.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountDomainModule_ProvideUpdateRefundAvailableUseCaseFactory implements Factory<RefreshAccountUseCase> {
  private final AccountDomainModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountDomainModule_ProvideUpdateRefundAvailableUseCaseFactory(
      AccountDomainModule module, Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RefreshAccountUseCase get() {
    return provideUpdateRefundAvailableUseCase(module, accountRepositoryProvider.get());
  }

  public static AccountDomainModule_ProvideUpdateRefundAvailableUseCaseFactory create(
      AccountDomainModule module, javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    // The javax.inject.Provider is adapted to Dagger's Provider type so both overloads can store
    // it in the same field. The other overload passes a Dagger provider through unchanged.
    return new AccountDomainModule_ProvideUpdateRefundAvailableUseCaseFactory(module, Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static AccountDomainModule_ProvideUpdateRefundAvailableUseCaseFactory create(
      AccountDomainModule module, Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountDomainModule_ProvideUpdateRefundAvailableUseCaseFactory(module, accountRepositoryProvider);
  }

  public static RefreshAccountUseCase provideUpdateRefundAvailableUseCase(
      AccountDomainModule instance, AccountRepository accountRepository) {
    // Throws NullPointerException if the module method returns null, so no null use case is
    // injected through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateRefundAvailableUseCase(accountRepository));
  }
}
