/*
 * A Dagger factory that builds CustomerCardAnalyticsHelper by constructor injection. Each get call
 * reads the controller provider and makes a new helper through newInstance, and nothing is cached.
 * The create overloads accept either Dagger or javax.inject providers.
 */
package com.zalrelio.crm.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class CustomerCardAnalyticsHelper_Factory implements Factory {
    /**
     * Read again on each get call, so the helper receives whatever the provider returns at that
     * moment.
     */
    private final Provider analyticsEventControllerProvider;

    public CustomerCardAnalyticsHelper_Factory(Provider analyticsEventControllerProvider) {
        this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    }

    /**
     * The cast assumes the provider is bound to AnalyticsEventController; any other binding fails at
     * runtime.
     */
    @Override
    public CustomerCardAnalyticsHelper get() {
        return newInstance(
                (AnalyticsEventController) this.analyticsEventControllerProvider.get()
        );
    }

    public static CustomerCardAnalyticsHelper_Factory create(
            Provider analyticsEventControllerProvider) {
        return new CustomerCardAnalyticsHelper_Factory(analyticsEventControllerProvider);
    }

    /**
     * Adapts a javax.inject provider with Providers.asDaggerProvider, so both create overloads
     * produce the same factory.
     */
    public static CustomerCardAnalyticsHelper_Factory create(
            javax.inject.Provider analyticsEventControllerProvider) {
        return new CustomerCardAnalyticsHelper_Factory(Providers.asDaggerProvider(analyticsEventControllerProvider));
    }

    /**
     * Static, so a helper can be built straight from a controller without a provider.
     */
    public static CustomerCardAnalyticsHelper newInstance(
            AnalyticsEventController analyticsEventController) {
        return new CustomerCardAnalyticsHelper(analyticsEventController);
    }
}
