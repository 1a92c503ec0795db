/*
 * Supplies SharedPreferences to Dagger by taking a Context from its provider on each get() and
 * passing it to the module's provideSharedPreferences. create() and the constructor only store the
 * module and the provider.
 */
package com.zalrelio.marketplace.account.domain;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDomainModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AccountDomainModule module;

  private final Provider<Context> contextProvider;

  public AccountDomainModule_ProvideSharedPreferencesFactory(AccountDomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched when get() is called, not when the factory is built.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static AccountDomainModule_ProvideSharedPreferencesFactory create(AccountDomainModule module,
      Provider<Context> contextProvider) {
    return new AccountDomainModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AccountDomainModule instance,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than handing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
