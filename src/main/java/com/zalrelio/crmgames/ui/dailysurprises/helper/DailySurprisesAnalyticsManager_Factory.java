/*
 * Builds DailySurprisesAnalyticsManager objects for Dagger: get() pulls an
 * AnalyticsEventController from the stored provider and passes it to newInstance, which calls the
 * constructor. The two create overloads accept either a Dagger provider or a javax.inject one, and
 * the latter is wrapped with Providers.asDaggerProvider so both end in the same constructor.
 */
package com.zalrelio.crmgames.ui.dailysurprises.helper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AnalyticsEventController;

/**
 * Raw Factory, so get() must cast the provided object to AnalyticsEventController; anything else bound
 * there fails at runtime with ClassCastException.
 */
public final class DailySurprisesAnalyticsManager_Factory implements Factory {
    private final Provider analyticsEventControllerProvider;

    public DailySurprisesAnalyticsManager_Factory(Provider analyticsEventControllerProvider) {
        this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    }

    public static DailySurprisesAnalyticsManager_Factory create(Provider analyticsEventControllerProvider) {
        return new DailySurprisesAnalyticsManager_Factory(analyticsEventControllerProvider);
    }

    @Override
    public DailySurprisesAnalyticsManager get() {
        // The provider is asked again on every get(), and newInstance always builds a new manager,
        // so no manager is reused between calls.
        return newInstance((AnalyticsEventController) this.analyticsEventControllerProvider.get());
    }

    public static DailySurprisesAnalyticsManager_Factory create(javax.inject.Provider analyticsEventControllerProvider) {
        return new DailySurprisesAnalyticsManager_Factory(Providers.asDaggerProvider(analyticsEventControllerProvider));
    }

    public static DailySurprisesAnalyticsManager newInstance(AnalyticsEventController aepAnalyticsTracker) {
        return new DailySurprisesAnalyticsManager(aepAnalyticsTracker);
    }
}
