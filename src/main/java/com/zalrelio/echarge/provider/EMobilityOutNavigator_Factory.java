/*
 * Supplies EMobilityOutNavigator objects from eight dependencies: the Application, a login
 * handler, a payment wrapper, a wrapper handed over lazily, a PrivaTra transaction use case,
 * account data, a PrivaTra manager and the home-store country-code use case. get() resolves seven
 * of them at once, in parameter order. The remaining one is wrapped in a DoubleCheck Lazy so that
 * it is only produced when the navigator first asks for it. newInstance does the actual
 * construction and is shared by get() and by any caller that already holds the dependencies.
 */
package com.zalrelio.echarge.provider;

import android.app.Application;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionUseCase;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.payment.EMobilityPaymentWrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityOutNavigator_Factory implements Factory<EMobilityOutNavigator> {
  private final Provider<Application> contextProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<EMobilityPaymentWrapper> eMobilityPaymentWrapperProvider;

  /**
   * Has no type argument, unlike the other fields, so its element type is not checked here. It is
   * never called directly by the factory and is only wrapped into a Lazy.
   */
  private final Provider eMobilityWrapperProvider;

  private final Provider<PrivaTraTransactionUseCase> privaTraTransactionUseCaseProvider;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase>
      getHomeStoreCountryCodeUseCaseProvider;

  public EMobilityOutNavigator_Factory(
      Provider<Application> contextProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<EMobilityPaymentWrapper> eMobilityPaymentWrapperProvider,
      Provider eMobilityWrapperProvider,
      Provider<PrivaTraTransactionUseCase> privaTraTransactionUseCaseProvider,
      Provider<AccountData> accountDataProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.eMobilityPaymentWrapperProvider = eMobilityPaymentWrapperProvider;
    this.eMobilityWrapperProvider = eMobilityWrapperProvider;
    this.privaTraTransactionUseCaseProvider = privaTraTransactionUseCaseProvider;
    this.accountDataProvider = accountDataProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  /**
   * Each call creates a new navigator and also a new Lazy around the wrapper provider. The wrapper
   * is therefore produced at most once per navigator, on the first Lazy.get(), and is not shared
   * with other navigators unless the provider itself is scoped. Deferring it this way also means a
   * failure in building the wrapper shows up on first use rather than when the navigator is
   * constructed.
   */
  @Override
  public EMobilityOutNavigator get() {
    return newInstance(
        contextProvider.get(),
        loginHandlerProvider.get(),
        eMobilityPaymentWrapperProvider.get(),
        DoubleCheck.lazy(eMobilityWrapperProvider),
        privaTraTransactionUseCaseProvider.get(),
        accountDataProvider.get(),
        privaTraManagerProvider.get(),
        getHomeStoreCountryCodeUseCaseProvider.get());
  }

  /**
   * Adapts all eight javax.inject providers with Providers.asDaggerProvider, including the untyped
   * wrapper provider, so they match the constructor's parameter types. The argument order must
   * match the constructor exactly, because several parameters could be mixed up without any type
   * error, for example the two untyped ones.
   */
  public static EMobilityOutNavigator_Factory create(
      javax.inject.Provider<Application> contextProvider,
      javax.inject.Provider<LoginHandler> loginHandlerProvider,
      javax.inject.Provider<EMobilityPaymentWrapper> eMobilityPaymentWrapperProvider,
      javax.inject.Provider eMobilityWrapperProvider,
      javax.inject.Provider<PrivaTraTransactionUseCase> privaTraTransactionUseCaseProvider,
      javax.inject.Provider<AccountData> accountDataProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new EMobilityOutNavigator_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(loginHandlerProvider),
        Providers.asDaggerProvider(eMobilityPaymentWrapperProvider),
        Providers.asDaggerProvider(eMobilityWrapperProvider),
        Providers.asDaggerProvider(privaTraTransactionUseCaseProvider),
        Providers.asDaggerProvider(accountDataProvider),
        Providers.asDaggerProvider(privaTraManagerProvider),
        Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  /**
   * Passes already-Dagger providers straight to the constructor without wrapping them.
   */
  public static EMobilityOutNavigator_Factory create(
      Provider<Application> contextProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<EMobilityPaymentWrapper> eMobilityPaymentWrapperProvider,
      Provider eMobilityWrapperProvider,
      Provider<PrivaTraTransactionUseCase> privaTraTransactionUseCaseProvider,
      Provider<AccountData> accountDataProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new EMobilityOutNavigator_Factory(
        contextProvider,
        loginHandlerProvider,
        eMobilityPaymentWrapperProvider,
        eMobilityWrapperProvider,
        privaTraTransactionUseCaseProvider,
        accountDataProvider,
        privaTraManagerProvider,
        getHomeStoreCountryCodeUseCaseProvider);
  }

  /**
   * The wrapper is passed in as a Lazy, not as a value, so a caller building the navigator by hand
   * decides when it is resolved and whether it is cached.
   */
  public static EMobilityOutNavigator newInstance(
      Application context,
      LoginHandler loginHandler,
      EMobilityPaymentWrapper eMobilityPaymentWrapper,
      Lazy eMobilityWrapperLazy,
      PrivaTraTransactionUseCase privaTraTransactionUseCase,
      AccountData accountData,
      PrivaTraManager privaTraManager,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    return new EMobilityOutNavigator(
        context,
        loginHandler,
        eMobilityPaymentWrapper,
        eMobilityWrapperLazy,
        privaTraTransactionUseCase,
        accountData,
        privaTraManager,
        getHomeStoreCountryCodeUseCase);
  }
}
