/*
 * Builds an EMobilityPaymentWrapper for the injection graph by handing ten dependencies to
 * PaymentModule.provideEMobilityPaymentWrapper: an Android Context, the literals, personal data,
 * token, session data, tender, environment and market-launcher providers, the wallet out-login
 * navigator and a ViewManager. One of the two create overloads builds the factory, holding the
 * module and one Provider per dependency. Each get() then pulls every dependency from its Provider
 * and delegates to the static provideEMobilityPaymentWrapper, which rejects a null result. Nothing
 * is cached here, so every get() makes a fresh call into the module.
 */
package com.zalrelio.payment.di;

import android.content.Context;

import com.zalrelio.payment.EMobilityPaymentWrapper;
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
public final class PaymentModule_ProvideEMobilityPaymentWrapperFactory implements Factory<EMobilityPaymentWrapper> {
  // Module whose provideEMobilityPaymentWrapper does the actual construction; get() does not call
  // it directly but passes it on to the static method.
  private final PaymentModule module;

  // Each Provider field is read only inside get(), so a dependency is resolved at the moment a
  // wrapper is requested, not when the factory is built.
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

  // Stores the module and providers as given, without null checks; a null provider shows up only
  // as a NullPointerException on the first get().
  public PaymentModule_ProvideEMobilityPaymentWrapperFactory(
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
  public EMobilityPaymentWrapper get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from context to viewManager; if one throws, the later ones are never asked and the module is
    // not called.
    return provideEMobilityPaymentWrapper(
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

  // Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider so it
  // fits the dagger.internal.Provider fields, then the same constructor is used.
  public static PaymentModule_ProvideEMobilityPaymentWrapperFactory create(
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
    return new PaymentModule_ProvideEMobilityPaymentWrapperFactory(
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

  // Overload for providers already of dagger.internal.Provider type; they are stored unchanged,
  // with no wrapping.
  public static PaymentModule_ProvideEMobilityPaymentWrapperFactory create(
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
    return new PaymentModule_ProvideEMobilityPaymentWrapperFactory(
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

  // Static, so a wrapper can be built from already-resolved values without a factory instance;
  // get() also routes through it, so both paths share the same null check.
  public static EMobilityPaymentWrapper provideEMobilityPaymentWrapper(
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
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null for this binding.
    return Preconditions.checkNotNullFromProvides(
        module.provideEMobilityPaymentWrapper(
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
