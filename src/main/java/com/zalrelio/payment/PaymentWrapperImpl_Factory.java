/*
 * Builds PaymentWrapperImpl instances for Dagger dependency injection from ten providers, one per
 * constructor argument. The constructor stores the providers without calling them. Each get() call
 * then asks every provider for a value and passes the values to newInstance, which calls the
 * PaymentWrapperImpl constructor. The two create overloads are the entry points that build the
 * factory; one of them first adapts javax.inject providers to Dagger's Provider type. The factory
 * holds no state but these providers, so every get() call asks each provider again, and whether
 * that yields a fresh or a shared object depends on how that provider is scoped.
 */
package com.zalrelio.payment;

import android.content.Context;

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
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentWrapperImpl_Factory implements Factory<PaymentWrapperImpl> {
    /**
     * The ten provider fields follow the parameter order of the constructor, newInstance and
     * PaymentWrapperImpl, because every dependency is passed by position. Each parameter has a
     * distinct type, so putting two of them in the wrong order fails to compile rather than
     * silently passing the wrong object.
     */
    private final Provider<Context> contextProvider;

    private final Provider<PaymentLiteralsProvider> literalsProvider;

    private final Provider<PaymentPersonalDataProvider> personalDataProvider;

    private final Provider<PaymentTokenProvider> tokenProvider;

    private final Provider<PaymentSessionDataProvider> sessionDataProvider;

    private final Provider<PaymentTenderProvider> tenderProvider;

    private final Provider<PaymentEnvironmentProvider> paymentEnvironmentProvider;

    private final Provider<PaymentMarketLauncherProvider> paymentMarketLauncherProvider;

    private final Provider<PaymentWalletOutLoginNav> paymentWalletOutLoginNavProvider;

    private final Provider<ViewManager> viewManagerProvider;

    /**
     * Only stores the providers; no dependency is resolved here. A null provider is not detected
     * until get() dereferences it, and then it fails with a NullPointerException.
     */
    public PaymentWrapperImpl_Factory(Provider<Context> contextProvider,
                                      Provider<PaymentLiteralsProvider> literalsProvider,
                                      Provider<PaymentPersonalDataProvider> personalDataProvider,
                                      Provider<PaymentTokenProvider> tokenProvider,
                                      Provider<PaymentSessionDataProvider> sessionDataProvider,
                                      Provider<PaymentTenderProvider> tenderProvider,
                                      Provider<PaymentEnvironmentProvider> paymentEnvironmentProvider,
                                      Provider<PaymentMarketLauncherProvider> paymentMarketLauncherProvider,
                                      Provider<PaymentWalletOutLoginNav> paymentWalletOutLoginNavProvider,
                                      Provider<ViewManager> viewManagerProvider) {
        this.contextProvider = contextProvider;
        this.literalsProvider = literalsProvider;
        this.personalDataProvider = personalDataProvider;
        this.tokenProvider = tokenProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.tenderProvider = tenderProvider;
        this.paymentEnvironmentProvider = paymentEnvironmentProvider;
        this.paymentMarketLauncherProvider = paymentMarketLauncherProvider;
        this.paymentWalletOutLoginNavProvider = paymentWalletOutLoginNavProvider;
        this.viewManagerProvider = viewManagerProvider;
    }

    @Override
    public PaymentWrapperImpl get() {
        // Java evaluates the arguments left to right, so the providers are asked in the order
        // shown. If one of them throws, the providers after it are never called and no
        // PaymentWrapperImpl is built. Each call gets its values afresh from the providers rather
        // than reusing values from an earlier call.
        return newInstance(contextProvider.get(), literalsProvider.get(), personalDataProvider.get(), tokenProvider.get(), sessionDataProvider.get(), tenderProvider.get(), paymentEnvironmentProvider.get(), paymentMarketLauncherProvider.get(), paymentWalletOutLoginNavProvider.get(), viewManagerProvider.get());
    }

    /**
     * For callers holding javax.inject providers: Providers.asDaggerProvider wraps each one into
     * Dagger's Provider type before the constructor runs. As a result, the fields have the same
     * type whichever create overload is used.
     */
    public static PaymentWrapperImpl_Factory create(javax.inject.Provider<Context> contextProvider,
                                                    javax.inject.Provider<PaymentLiteralsProvider> literalsProvider,
                                                    javax.inject.Provider<PaymentPersonalDataProvider> personalDataProvider,
                                                    javax.inject.Provider<PaymentTokenProvider> tokenProvider,
                                                    javax.inject.Provider<PaymentSessionDataProvider> sessionDataProvider,
                                                    javax.inject.Provider<PaymentTenderProvider> tenderProvider,
                                                    javax.inject.Provider<PaymentEnvironmentProvider> paymentEnvironmentProvider,
                                                    javax.inject.Provider<PaymentMarketLauncherProvider> paymentMarketLauncherProvider,
                                                    javax.inject.Provider<PaymentWalletOutLoginNav> paymentWalletOutLoginNavProvider,
                                                    javax.inject.Provider<ViewManager> viewManagerProvider) {
        return new PaymentWrapperImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(literalsProvider), Providers.asDaggerProvider(personalDataProvider), Providers.asDaggerProvider(tokenProvider), Providers.asDaggerProvider(sessionDataProvider), Providers.asDaggerProvider(tenderProvider), Providers.asDaggerProvider(paymentEnvironmentProvider), Providers.asDaggerProvider(paymentMarketLauncherProvider), Providers.asDaggerProvider(paymentWalletOutLoginNavProvider), Providers.asDaggerProvider(viewManagerProvider));
    }

    /**
     * For providers that are already Dagger's Provider type: passes them straight to the
     * constructor without wrapping, in the same order.
     */
    public static PaymentWrapperImpl_Factory create(Provider<Context> contextProvider,
                                                    Provider<PaymentLiteralsProvider> literalsProvider,
                                                    Provider<PaymentPersonalDataProvider> personalDataProvider,
                                                    Provider<PaymentTokenProvider> tokenProvider,
                                                    Provider<PaymentSessionDataProvider> sessionDataProvider,
                                                    Provider<PaymentTenderProvider> tenderProvider,
                                                    Provider<PaymentEnvironmentProvider> paymentEnvironmentProvider,
                                                    Provider<PaymentMarketLauncherProvider> paymentMarketLauncherProvider,
                                                    Provider<PaymentWalletOutLoginNav> paymentWalletOutLoginNavProvider,
                                                    Provider<ViewManager> viewManagerProvider) {
        return new PaymentWrapperImpl_Factory(contextProvider, literalsProvider, personalDataProvider, tokenProvider, sessionDataProvider, tenderProvider, paymentEnvironmentProvider, paymentMarketLauncherProvider, paymentWalletOutLoginNavProvider, viewManagerProvider);
    }

    /**
     * Builds a PaymentWrapperImpl from values that are already resolved, with no providers
     * involved. get() routes through here, so both the provider path and direct callers share a
     * single constructor call and its argument order.
     */
    public static PaymentWrapperImpl newInstance(Context context,
                                                 PaymentLiteralsProvider literalsProvider,
                                                 PaymentPersonalDataProvider personalDataProvider,
                                                 PaymentTokenProvider tokenProvider,
                                                 PaymentSessionDataProvider sessionDataProvider,
                                                 PaymentTenderProvider tenderProvider,
                                                 PaymentEnvironmentProvider paymentEnvironmentProvider,
                                                 PaymentMarketLauncherProvider paymentMarketLauncherProvider,
                                                 PaymentWalletOutLoginNav paymentWalletOutLoginNav,
                                                 ViewManager viewManager) {
        return new PaymentWrapperImpl(context, literalsProvider, personalDataProvider, tokenProvider, sessionDataProvider, tenderProvider, paymentEnvironmentProvider, paymentMarketLauncherProvider, paymentWalletOutLoginNav, viewManager);
    }
}
