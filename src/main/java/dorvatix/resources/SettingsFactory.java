/*
 * Dagger factory that, on each get call, takes an IconProvider and a FlagReader from its two
 * providers and combines them into a new ResourceAssetProvider. The flag reader comes from
 * ContextFactory, so each call also builds a fresh validator from the context.
 */
package dorvatix.resources;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.IconProvider;

import javax.inject.Provider;

public final class SettingsFactory implements Factory {
    public final Provider provider;
    public final Provider flags;

    public SettingsFactory(Factory provider, ContextFactory flags) {
        this.provider = provider;
        this.flags = flags;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        IconProvider iconProvider = (IconProvider) this.provider.get();
        FlagReader flagReader = (FlagReader) this.flags.get();
        return new ResourceAssetProvider(iconProvider, flagReader);
    }
}
