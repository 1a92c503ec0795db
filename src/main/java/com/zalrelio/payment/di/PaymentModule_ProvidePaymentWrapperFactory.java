/*
 * Builds the PaymentWrapper binding from the same ten dependencies that the
 * EMobilityPaymentWrapper factory requests, but hands them to PaymentModule.providePaymentWrapper.
 * The ten are the Context; the literals, personal data, token, session data, tender, environment
 * and market-launcher providers; the wallet out-login navigator; and a ViewManager. One of two
 * create overloads builds the factory with a Provider per dependency, and get() resolves them all
 * and calls the static providePaymentWrapper, which rejects null. No result is cached, so each
 * get() triggers a new module call.
 */
package com.zalrelio.payment.di;

import android.content.Context;

import com.zalrelio.common.facade.payment.PaymentWrapper;
import com.zalrelio.payment.provider.PaymentEnvironmentProvider;
import com.zalrelio.payment.provider.PaymentLiteralsProvider;
import com.zalrelio.payment.provider.PaymentMarketLauncherProvider;
import com.zalrelio.payment.provider.PaymentPersonalDataProvider;
import com.zalrelio.payment.provider.PaymentSessionDataProvider;
import com.zalrelio.payment.provider.PaymentTenderProvider;
import com.zalrelio.payment.provider.PaymentTokenProvider;
import com.zalrelio.payment.provider.PaymentWalletOutLoginNav;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PaymentModule_ProvidePaymentWrapperFactory implements Factory<PaymentWrapper> {
  // Module whose providePaymentWrapper builds the result; it is held so the static helper can be
  // given it on each get().
  private final PaymentModule module;

  // The Providers are stored rather than their values, so each dependency is fetched at request
  // time and can differ between calls if its Provider returns a new value each time.
  private final Provider<Context> contextProvider;

  private final Provider<PaymentLiteralsProvider> literalsProvider;

  private final Provider<PaymentPersonalDataProvider> personalDataProvider;

  private final Provider<PaymentTokenProvider> tokenProvider;

  private final Provider<PaymentSessionDataProvider> sessionDataProvider;

  private final Provider<PaymentTenderProvider> tenderProvider;

  private final Provider<PaymentEnvironmentProvider> environmentProvider;

  private final Provider<PaymentMarketLauncherProvider> marketLauncherProvider;

  private final Provider<PaymentWalletOutLoginNav> outNavigatorProvider;

  private final Provider<ViewManager> viewManagerProvider;

  // Assigns without null checks; a null provider is noticed only when get() dereferences it.
  public PaymentModule_ProvidePaymentWrapperFactory(
      PaymentModule module,
      Provider<Context> contextProvider,
      Provider<PaymentLiteralsProvider> literalsProvider,
      Provider<PaymentPersonalDataProvider> personalDataProvider,
      Provider<PaymentTokenProvider> tokenProvider,
      Provider<PaymentSessionDataProvider> sessionDataProvider,
      Provider<PaymentTenderProvider> tenderProvider,
      Provider<PaymentEnvironmentProvider> environmentProvider,
      Provider<PaymentMarketLauncherProvider> marketLauncherProvider,
      Provider<PaymentWalletOutLoginNav> outNavigatorProvider,
      Provider<ViewManager> viewManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.literalsProvider = literalsProvider;
    this.personalDataProvider = personalDataProvider;
    this.tokenProvider = tokenProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.tenderProvider = tenderProvider;
    this.environmentProvider = environmentProvider;
    this.marketLauncherProvider = marketLauncherProvider;
    this.outNavigatorProvider = outNavigatorProvider;
    this.viewManagerProvider = viewManagerProvider;
  }

  @Override
  public PaymentWrapper get() {
    // Dependencies are pulled in parameter order, context first and viewManager last; an exception
    // from any provider stops the rest and the module is not called.
    return providePaymentWrapper(
        module,
        contextProvider.get(),
        literalsProvider.get(),
        personalDataProvider.get(),
        tokenProvider.get(),
        sessionDataProvider.get(),
        tenderProvider.get(),
        environmentProvider.get(),
        marketLauncherProvider.get(),
        outNavigatorProvider.get(),
        viewManagerProvider.get());
  }

  // For javax.inject providers: each is wrapped by Providers.asDaggerProvider to match the
  // dagger.internal.Provider fields.
  public static PaymentModule_ProvidePaymentWrapperFactory create(
      PaymentModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PaymentLiteralsProvider> literalsProvider,
      javax.inject.Provider<PaymentPersonalDataProvider> personalDataProvider,
      javax.inject.Provider<PaymentTokenProvider> tokenProvider,
      javax.inject.Provider<PaymentSessionDataProvider> sessionDataProvider,
      javax.inject.Provider<PaymentTenderProvider> tenderProvider,
      javax.inject.Provider<PaymentEnvironmentProvider> environmentProvider,
      javax.inject.Provider<PaymentMarketLauncherProvider> marketLauncherProvider,
      javax.inject.Provider<PaymentWalletOutLoginNav> outNavigatorProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider) {
    return new PaymentModule_ProvidePaymentWrapperFactory(
        module,
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(literalsProvider),
        Providers.asDaggerProvider(personalDataProvider),
        Providers.asDaggerProvider(tokenProvider),
        Providers.asDaggerProvider(sessionDataProvider),
        Providers.asDaggerProvider(tenderProvider),
        Providers.asDaggerProvider(environmentProvider),
        Providers.asDaggerProvider(marketLauncherProvider),
        Providers.asDaggerProvider(outNavigatorProvider),
        Providers.asDaggerProvider(viewManagerProvider));
  }

  // For dagger.internal providers: they are passed to the constructor as they are.
  public static PaymentModule_ProvidePaymentWrapperFactory create(
      PaymentModule module,
      Provider<Context> contextProvider,
      Provider<PaymentLiteralsProvider> literalsProvider,
      Provider<PaymentPersonalDataProvider> personalDataProvider,
      Provider<PaymentTokenProvider> tokenProvider,
      Provider<PaymentSessionDataProvider> sessionDataProvider,
      Provider<PaymentTenderProvider> tenderProvider,
      Provider<PaymentEnvironmentProvider> environmentProvider,
      Provider<PaymentMarketLauncherProvider> marketLauncherProvider,
      Provider<PaymentWalletOutLoginNav> outNavigatorProvider,
      Provider<ViewManager> viewManagerProvider) {
    return new PaymentModule_ProvidePaymentWrapperFactory(
        module,
        contextProvider,
        literalsProvider,
        personalDataProvider,
        tokenProvider,
        sessionDataProvider,
        tenderProvider,
        environmentProvider,
        marketLauncherProvider,
        outNavigatorProvider,
        viewManagerProvider);
  }

  // Lets a PaymentWrapper be made from ready values without a factory; get() uses it as well, so
  // the null check applies on both routes.
  public static PaymentWrapper providePaymentWrapper(
      PaymentModule module,
      Context context,
      PaymentLiteralsProvider literals,
      PaymentPersonalDataProvider personalData,
      PaymentTokenProvider token,
      PaymentSessionDataProvider sessionData,
      PaymentTenderProvider tender,
      PaymentEnvironmentProvider environment,
      PaymentMarketLauncherProvider marketLauncher,
      PaymentWalletOutLoginNav outNavigator,
      ViewManager viewManager) {
    // If providePaymentWrapper returns null, checkNotNullFromProvides throws a
    // NullPointerException; a non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(
        module.providePaymentWrapper(
            context,
            literals,
            personalData,
            token,
            sessionData,
            tender,
            environment,
            marketLauncher,
            outNavigator,
            viewManager));
  }
}
