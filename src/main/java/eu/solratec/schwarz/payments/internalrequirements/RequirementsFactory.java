package eu.solratec.schwarz.payments.internalrequirements;

import android.content.Context;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.ConfigProvider;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;
import eu.solratec.schwarz.payments.requirements.EventSink2;

import javax.inject.Provider;

/**
 * Raw-typed Dagger factory producing SecurePreferences. Provider names do not match what they
 * supply: contextProvider yields the EventSink2, walletProvider the ConfigProvider, and
 * formatterProvider the EnvironmentProvider.
 */
public final class RequirementsFactory implements Factory {
    private final Provider androidContextProvider;
    private final Provider contextProvider;
    private final Provider formatterProvider;
    private final Provider walletProvider;

    public RequirementsFactory(Provider contextProvider, Provider walletProvider, Provider formatterProvider, Provider androidContextProvider) {
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.formatterProvider = formatterProvider;
        this.androidContextProvider = androidContextProvider;
    }

    public static RequirementsFactory create(Provider contextProvider, Provider walletProvider, Provider formatterProvider, Provider androidContextProvider) {
        return new RequirementsFactory(contextProvider, walletProvider, formatterProvider, androidContextProvider);
    }

    /**
     * The argument order must match the SecurePreferences constructor exactly.
     */
    public static SecurePreferences newInstance(EventSink2 eventSink2, ConfigProvider configProvider, EnvironmentProvider environmentProvider, Context context) {
        return new SecurePreferences(eventSink2, configProvider, environmentProvider, context);
    }

    @Override // javax.inject.Provider
    public SecurePreferences get() {
        // Unchecked casts: a provider bound to the wrong type fails here with a ClassCastException
        // when get() is called, not at construction.
        return newInstance((EventSink2) this.contextProvider.get(), (ConfigProvider) this.walletProvider.get(), (EnvironmentProvider) this.formatterProvider.get(), (Context) this.androidContextProvider.get());
    }
}
