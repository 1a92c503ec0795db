/*
 * Supplies an EMobilityOutNavigator by passing eight dependencies to
 * EMobilityModule.provideEMobilityOutNavigator. Seven of them are resolved on every get() and cast
 * to their declared types. The one held in eMobilityWrapperProvider is handed over as a dagger
 * Lazy instead, so that binding is resolved only if the navigator asks for it. The static
 * provideEMobilityOutNavigator takes the resolved arguments, calls the module and rejects a null
 * result, and both get() and outside callers go through it.
 */
package com.zalrelio.echarge.di;

import android.content.Context;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionUseCase;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.echarge.provider.EMobilityOutNavigator;
import com.zalrelio.payment.EMobilityPaymentWrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideEMobilityOutNavigatorFactory implements Factory {
    private final EMobilityModule module;

    /**
     * Every dependency field here is a raw Provider. The casts in get() are all that tie each
     * field to a type, so a binding of the wrong type fails only when get() runs.
     */
    private final Provider contextProvider;

    private final Provider loginHandlerProvider;

    private final Provider eMobilityPaymentWrapperProvider;

    /**
     * Unlike the other providers, this one is never called directly in get(). It is wrapped with
     * DoubleCheck.lazy and passed on without a cast, so its type is only checked where the module
     * reads it.
     */
    private final Provider eMobilityWrapperProvider;

    private final Provider privaTraTransactionUseCaseProvider;

    private final Provider accountDataProvider;

    private final Provider privaTraManagerProvider;

    private final Provider getHomeStoreCountryCodeUseCaseProvider;

    /**
     * Arguments are passed by position, and the compiler cannot tell raw Providers apart. Their
     * order here, in both create overloads and in get() must therefore match the module method's
     * parameter order, or values reach the wrong parameter.
     */
    public EMobilityModule_ProvideEMobilityOutNavigatorFactory(EMobilityModule module,
                                                        Provider contextProvider,
                                                        Provider loginHandlerProvider,
                                                        Provider eMobilityPaymentWrapperProvider,
                                                        Provider eMobilityWrapperProvider,
                                                        Provider privaTraTransactionUseCaseProvider,
                                                        Provider accountDataProvider,
                                                        Provider privaTraManagerProvider,
                                                        Provider getHomeStoreCountryCodeUseCaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.loginHandlerProvider = loginHandlerProvider;
        this.eMobilityPaymentWrapperProvider = eMobilityPaymentWrapperProvider;
        this.eMobilityWrapperProvider = eMobilityWrapperProvider;
        this.privaTraTransactionUseCaseProvider = privaTraTransactionUseCaseProvider;
        this.accountDataProvider = accountDataProvider;
        this.privaTraManagerProvider = privaTraManagerProvider;
        this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    }

    @Override
    public EMobilityOutNavigator get() {
        // The seven direct providers are called left to right before the module runs, so an
        // exception from any of them stops the navigator from being built. DoubleCheck.lazy yields
        // a Lazy that calls eMobilityWrapperProvider at most once, on its first get(), and returns
        // that same value afterwards.
        return provideEMobilityOutNavigator(module, (Context)contextProvider.get(), (LoginHandler)loginHandlerProvider.get(), (EMobilityPaymentWrapper)eMobilityPaymentWrapperProvider.get(), DoubleCheck.lazy(eMobilityWrapperProvider), (PrivaTraTransactionUseCase)privaTraTransactionUseCaseProvider.get(), (AccountData)accountDataProvider.get(), (PrivaTraManager)privaTraManagerProvider.get(), (GetHomeStoreCountryCodeUseCase)getHomeStoreCountryCodeUseCaseProvider.get());
    }

    public static EMobilityModule_ProvideEMobilityOutNavigatorFactory create(EMobilityModule module,
                                                                      javax.inject.Provider contextProvider,
                                                                      javax.inject.Provider loginHandlerProvider,
                                                                      javax.inject.Provider eMobilityPaymentWrapperProvider,
                                                                      javax.inject.Provider eMobilityWrapperProvider,
                                                                      javax.inject.Provider privaTraTransactionUseCaseProvider,
                                                                      javax.inject.Provider accountDataProvider,
                                                                      javax.inject.Provider privaTraManagerProvider,
                                                                      javax.inject.Provider getHomeStoreCountryCodeUseCaseProvider) {
        // All eight javax.inject providers are adapted with Providers.asDaggerProvider, including
        // the one that get() later wraps in a Lazy.
        return new EMobilityModule_ProvideEMobilityOutNavigatorFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(loginHandlerProvider), Providers.asDaggerProvider(eMobilityPaymentWrapperProvider), Providers.asDaggerProvider(eMobilityWrapperProvider), Providers.asDaggerProvider(privaTraTransactionUseCaseProvider), Providers.asDaggerProvider(accountDataProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
    }

    public static EMobilityModule_ProvideEMobilityOutNavigatorFactory create(EMobilityModule module,
                                                                      Provider contextProvider,
                                                                      Provider loginHandlerProvider,
                                                                      Provider eMobilityPaymentWrapperProvider,
                                                                      Provider eMobilityWrapperProvider,
                                                                      Provider privaTraTransactionUseCaseProvider,
                                                                      Provider accountDataProvider,
                                                                      Provider privaTraManagerProvider,
                                                                      Provider getHomeStoreCountryCodeUseCaseProvider) {
        // The Dagger providers are stored unchanged, in the same positional order the constructor
        // expects.
        return new EMobilityModule_ProvideEMobilityOutNavigatorFactory(module, contextProvider, loginHandlerProvider, eMobilityPaymentWrapperProvider, eMobilityWrapperProvider, privaTraTransactionUseCaseProvider, accountDataProvider, privaTraManagerProvider, getHomeStoreCountryCodeUseCaseProvider);
    }

    /**
     * This is the entry point for callers that already hold the dependencies. They supply the Lazy
     * themselves, so they decide when, or whether, the wrapper is resolved.
     */
    public static EMobilityOutNavigator provideEMobilityOutNavigator(EMobilityModule instance,
                                                                  Context context,
                                                                  LoginHandler loginHandler,
                                                                  EMobilityPaymentWrapper eMobilityPaymentWrapper,
                                                                  Lazy eMobilityWrapperProvider,
                                                                  PrivaTraTransactionUseCase privaTraTransactionUseCase,
                                                                  AccountData accountData,
                                                                  PrivaTraManager privaTraManager,
                                                                  GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null navigator never reaches a caller.
        return Preconditions.checkNotNullFromProvides(instance.provideEMobilityOutNavigator(context, loginHandler, eMobilityPaymentWrapper, eMobilityWrapperProvider, privaTraTransactionUseCase, accountData, privaTraManager, getHomeStoreCountryCodeUseCase));
    }
}
