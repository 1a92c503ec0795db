/*
 * Supplies PaymentPersonalDataProvider by taking an AuthController and AccountData from their
 * Providers and passing both to PaymentModule.providePersonalData. Factories are built through
 * create, which adapts javax.inject providers and keeps dagger.internal ones as given. The static
 * providePersonalData makes the module call and rejects a null result, and each get() makes a new
 * module call.
 */
package com.zalrelio.payment.di;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.payment.provider.PaymentPersonalDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvidePersonalDataFactory
    implements Factory<PaymentPersonalDataProvider> {
  private final PaymentModule module;

  // Source of the AuthController; it is queried only inside get(), never in the constructor.
  private final Provider<AuthController> authControllerProvider;

  // Source of the AccountData, read on each get(); its value is not kept between calls.
  private final Provider<AccountData> accountDataProvider;

  public PaymentModule_ProvidePersonalDataFactory(
      PaymentModule module,
      Provider<AuthController> authControllerProvider,
      Provider<AccountData> accountDataProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
    this.accountDataProvider = accountDataProvider;
  }

  // AuthController is resolved before AccountData. A failure in the first skips the second.
  @Override
  public PaymentPersonalDataProvider get() {
    return providePersonalData(module, authControllerProvider.get(), accountDataProvider.get());
  }

  public static PaymentModule_ProvidePersonalDataFactory create(
      PaymentModule module,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<AccountData> accountDataProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider so they fit the fields.
    return new PaymentModule_ProvidePersonalDataFactory(
        module,
        Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(accountDataProvider));
  }

  public static PaymentModule_ProvidePersonalDataFactory create(
      PaymentModule module,
      Provider<AuthController> authControllerProvider,
      Provider<AccountData> accountDataProvider) {
    return new PaymentModule_ProvidePersonalDataFactory(
        module, authControllerProvider, accountDataProvider);
  }

  public static PaymentPersonalDataProvider providePersonalData(
      PaymentModule module, AuthController authController, AccountData accountData) {
    // Turns a null from the module into a NullPointerException; otherwise returns the module's
    // object as is.
    return Preconditions.checkNotNullFromProvides(
        module.providePersonalData(authController, accountData));
  }
}
