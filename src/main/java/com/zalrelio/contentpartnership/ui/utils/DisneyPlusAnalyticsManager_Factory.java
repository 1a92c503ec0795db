/*
 * A Dagger factory for DisneyPlusAnalyticsManager. Each get call reads one value from each of its
 * two providers, casts them, and passes them to newInstance, which calls the constructor. The
 * factory caches nothing, so every get returns a new manager. The create overloads accept either
 * Dagger or javax.inject providers and adapt the latter.
 */
package com.zalrelio.contentpartnership.ui.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.analytics.AepAnalyticsTracker;

public final class DisneyPlusAnalyticsManager_Factory implements Factory {
    /**
     * Despite its name, get casts this provider's value to AepAnalyticsTracker, so it must be
     * bound to that type.
     */
    private final Provider analyticsEventControllerProvider;
    private final Provider gsonProvider;

    public DisneyPlusAnalyticsManager_Factory(Provider analyticsEventControllerProvider,
                                               Provider gsonProvider) {
        this.analyticsEventControllerProvider = analyticsEventControllerProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public DisneyPlusAnalyticsManager get() {
        // The tracker provider is read first and Gson second, matching the constructor's parameter
        // order. A provider bound to the wrong type makes the cast throw ClassCastException.
        return newInstance(
                (AepAnalyticsTracker) this.analyticsEventControllerProvider.get(),
                (Gson) this.gsonProvider.get()
        );
    }

    public static DisneyPlusAnalyticsManager_Factory create(Provider analyticsEventControllerProvider,
                                                            Provider gsonProvider) {
        return new DisneyPlusAnalyticsManager_Factory(
                analyticsEventControllerProvider,
                gsonProvider
        );
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads build
     * the same kind of factory.
     */
    public static DisneyPlusAnalyticsManager_Factory create(javax.inject.Provider analyticsEventControllerProvider,
                                                            javax.inject.Provider gsonProvider) {
        return new DisneyPlusAnalyticsManager_Factory(
                Providers.asDaggerProvider(analyticsEventControllerProvider),
                Providers.asDaggerProvider(gsonProvider)
        );
    }

    /**
     * Static, so a manager can be built straight from a tracker and a Gson instance without
     * providers.
     */
    public static DisneyPlusAnalyticsManager newInstance(AepAnalyticsTracker analyticsEventController,
                                                         Gson gson) {
        return new DisneyPlusAnalyticsManager(
                analyticsEventController,
                gson
        );
    }
}
