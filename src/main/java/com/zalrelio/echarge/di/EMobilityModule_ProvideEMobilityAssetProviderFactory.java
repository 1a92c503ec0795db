/*
 * Supplies an EMobilityAssetProvider from EMobilityModule.provideEMobilityAssetProvider, which
 * takes no dependencies, so the factory needs only the module instance.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.echarge.provider.EMobilityAssetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EMobilityModule_ProvideEMobilityAssetProviderFactory implements Factory {
    private final EMobilityModule module;

    public EMobilityModule_ProvideEMobilityAssetProviderFactory(EMobilityModule module) {
        this.module = module;
    }

    @Override
    public EMobilityAssetProvider get() {
        // Nothing is cached here: each get() asks the module again, and the static method rejects
        // a null result with a NullPointerException.
        return provideEMobilityAssetProvider(module);
    }

    public static EMobilityModule_ProvideEMobilityAssetProviderFactory create(EMobilityModule module) {
        return new EMobilityModule_ProvideEMobilityAssetProviderFactory(module);
    }

    public static EMobilityAssetProvider provideEMobilityAssetProvider(EMobilityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEMobilityAssetProvider());
    }
}
