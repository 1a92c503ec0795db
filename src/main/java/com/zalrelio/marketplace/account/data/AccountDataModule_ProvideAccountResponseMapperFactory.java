/*
 * Supplies AccountResponseMapper instances to Dagger by passing each get() call to
 * AccountDataModule.provideAccountResponseMapper, which takes no other dependencies.
 */
package com.zalrelio.marketplace.account.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDataModule_ProvideAccountResponseMapperFactory implements Factory<AccountResponseMapper> {
  private final AccountDataModule module;

  public AccountDataModule_ProvideAccountResponseMapperFactory(AccountDataModule module) {
    this.module = module;
  }

  @Override
  public AccountResponseMapper get() {
    return provideAccountResponseMapper(module);
  }

  public static AccountDataModule_ProvideAccountResponseMapperFactory create(
      AccountDataModule module) {
    return new AccountDataModule_ProvideAccountResponseMapperFactory(module);
  }

  public static AccountResponseMapper provideAccountResponseMapper(AccountDataModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException at this
    // call rather than later in the consumer.
    return (AccountResponseMapper) Preconditions.checkNotNullFromProvides(instance.provideAccountResponseMapper());
  }
}
