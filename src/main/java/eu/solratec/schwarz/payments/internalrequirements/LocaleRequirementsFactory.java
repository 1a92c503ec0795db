/*
 * Raw-typed Dagger factory that builds FallbackLiterals from a LocalizedStringProvider supplied
 * through a provider. create wraps the provider, and newInstance takes a resolved string provider.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.LocalizedStringProvider;

import javax.inject.Provider;

public final class LocaleRequirementsFactory implements Factory {
    private final Provider provider;

    public LocaleRequirementsFactory(Provider provider) {
        this.provider = provider;
    }

    public static LocaleRequirementsFactory create(Provider provider) {
        return new LocaleRequirementsFactory(provider);
    }

    public static FallbackLiterals newInstance(LocalizedStringProvider localizedStringProvider) {
        return new FallbackLiterals(localizedStringProvider);
    }

    @Override // javax.inject.Provider
    public FallbackLiterals get() {
        // Because the provider is raw, its result is cast here; a provider bound to another type
        // compiles but fails with ClassCastException on this call. A new FallbackLiterals is built
        // each time.
        return newInstance((LocalizedStringProvider) this.provider.get());
    }
}
