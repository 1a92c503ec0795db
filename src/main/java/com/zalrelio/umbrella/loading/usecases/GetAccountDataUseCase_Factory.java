/*
 * Creates GetAccountDataUseCase instances from a stored AccountData provider. get() fetches the
 * account data and forwards it to newInstance, which calls the constructor.
 */
package com.zalrelio.umbrella.loading.usecases;

import com.zalrelio.common.account.AccountData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetAccountDataUseCase_Factory
    implements Factory<GetAccountDataUseCase> {
  private final Provider<AccountData> accountDataProvider;

  public GetAccountDataUseCase_Factory(Provider<AccountData> accountDataProvider) {
    this.accountDataProvider = accountDataProvider;
  }

  @Override
  public GetAccountDataUseCase get() {
    // The account data is fetched at each call, not at construction, so each new use case gets the
    // provider's current result.
    return newInstance(accountDataProvider.get());
  }

  /**
   * The provider is wrapped with Providers.asDaggerProvider to match the field type.
   */
  public static GetAccountDataUseCase_Factory create(javax.inject.Provider<AccountData> accountDataProvider) {
    return new GetAccountDataUseCase_Factory(Providers.asDaggerProvider(accountDataProvider));
  }

  public static GetAccountDataUseCase_Factory create(Provider<AccountData> accountDataProvider) {
    return new GetAccountDataUseCase_Factory(accountDataProvider);
  }

  public static GetAccountDataUseCase newInstance(AccountData accountData) {
    return new GetAccountDataUseCase(accountData);
  }
}
