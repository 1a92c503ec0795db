/*
 * A Dagger factory for CustomerCardAnalyticsHelper. It delegates to the held CRMAnalyticsModule's
 * provideCustomerCardAnalyticsHelper method and passes it an AnalyticsEventController from the
 * provider. Each get call reads the provider and calls the module method again.
 * Preconditions.checkNotNullFromProvides makes a null result from the module throw instead of
 * returning null.
 */
package com.zalrelio.crm.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class CRMAnalyticsModule_ProvideCustomerCardAnalyticsHelperFactory implements Factory {
    /**
     * The same module instance is used for every get call; the factory keeps no helper between
     * calls.
     */
    private final CRMAnalyticsModule module;
    private final Provider analyticsEventControllerProvider;

    public CRMAnalyticsModule_ProvideCustomerCardAnalyticsHelperFactory(CRMAnalyticsModule module,
                                                                         Provider analyticsEventControllerProvider) {
        this.module = module;
        this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    }

    @Override
    public CustomerCardAnalyticsHelper get() {
        // The cast requires the provider to be bound to AnalyticsEventController; another type
        // throws ClassCastException.
        return provideCustomerCardAnalyticsHelper(module,
                (AnalyticsEventController) this.analyticsEventControllerProvider.get());
    }

    public static CRMAnalyticsModule_ProvideCustomerCardAnalyticsHelperFactory create(
            CRMAnalyticsModule module,
            Provider analyticsEventControllerProvider) {
        return new CRMAnalyticsModule_ProvideCustomerCardAnalyticsHelperFactory(
                module,
                analyticsEventControllerProvider
        );
    }

    /**
     * Adapts a javax.inject provider with Providers.asDaggerProvider and otherwise behaves like
     * the overload above.
     */
    public static CRMAnalyticsModule_ProvideCustomerCardAnalyticsHelperFactory create(
            CRMAnalyticsModule module,
            javax.inject.Provider analyticsEventControllerProvider) {
        return new CRMAnalyticsModule_ProvideCustomerCardAnalyticsHelperFactory(
                module,
                Providers.asDaggerProvider(analyticsEventControllerProvider)
        );
    }

    public static CustomerCardAnalyticsHelper provideCustomerCardAnalyticsHelper(
            CRMAnalyticsModule module, AnalyticsEventController analyticsEventController) {
        // If the module method returns null, Dagger's check throws instead of handing null to the
        // caller.
        return Preconditions.checkNotNullFromProvides(module.provideCustomerCardAnalyticsHelper(analyticsEventController));
    }
}
