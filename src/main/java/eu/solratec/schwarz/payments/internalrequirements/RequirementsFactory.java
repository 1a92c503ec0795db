/*
 * Builds SecurePreferences from four dependencies, an event sink, a config provider, an
 * environment provider and an Android Context, each pulled from a raw provider. create and the
 * constructor take them in that order, which is also newInstance's order.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import android.content.Context;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.ConfigProvider;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;
import eu.solratec.schwarz.payments.requirements.EventSink2;

import javax.inject.Provider;

/**
 * Raw-typed Dagger factory producing SecurePreferences.
 */
public final class RequirementsFactory implements Factory {
    private final Provider androidContextProvider;
    private final Provider eventSink2Provider;
    private final Provider environmentProviderProvider;
    private final Provider configProviderProvider;

    /**
     * All four parameters share the raw Provider type, so swapping two at a call site still
     * compiles and only fails when get casts the results.
     */
    public RequirementsFactory(Provider eventSink2Provider, Provider configProviderProvider, Provider environmentProviderProvider, Provider androidContextProvider) {
        this.eventSink2Provider = eventSink2Provider;
        this.configProviderProvider = configProviderProvider;
        this.environmentProviderProvider = environmentProviderProvider;
        this.androidContextProvider = androidContextProvider;
    }

    public static RequirementsFactory create(Provider eventSink2Provider, Provider configProviderProvider, Provider environmentProviderProvider, Provider androidContextProvider) {
        return new RequirementsFactory(eventSink2Provider, configProviderProvider, environmentProviderProvider, androidContextProvider);
    }

    public static SecurePreferences newInstance(EventSink2 eventSink2, ConfigProvider configProvider, EnvironmentProvider environmentProvider, Context context) {
        return new SecurePreferences(eventSink2, configProvider, environmentProvider, context);
    }

    @Override // javax.inject.Provider
    public SecurePreferences get() {
        // Resolves the four dependencies left to right and casts each; a provider bound to the
        // wrong type throws ClassCastException on this call. A new SecurePreferences is
        // constructed every time.
        return newInstance((EventSink2) this.eventSink2Provider.get(), (ConfigProvider) this.configProviderProvider.get(), (EnvironmentProvider) this.environmentProviderProvider.get(), (Context) this.androidContextProvider.get());
    }
}
