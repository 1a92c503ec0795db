/*
 * Supplies an EMobilityOutListener that EMobilityModule builds from an EMobilityOutNavigator.
 * get() resolves the navigator provider first and then passes the navigator to the static
 * provideEMobilityOutListener, which calls the module and rejects a null result.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.facade.privatra.emobility.EMobilityOutListener;
import com.zalrelio.echarge.provider.EMobilityOutNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideEMobilityOutListenerFactory implements Factory {
    private final EMobilityModule module;

    /**
     * This is resolved anew on every get(), so each listener receives whatever navigator the
     * binding yields at that moment, cast to EMobilityOutNavigator.
     */
    private final Provider eMobilityOutNavigatorProvider;

    public EMobilityModule_ProvideEMobilityOutListenerFactory(EMobilityModule module,
                                                       Provider eMobilityOutNavigatorProvider) {
        this.module = module;
        this.eMobilityOutNavigatorProvider = eMobilityOutNavigatorProvider;
    }

    @Override
    public EMobilityOutListener get() {
        return provideEMobilityOutListener(module, (EMobilityOutNavigator)eMobilityOutNavigatorProvider.get());
    }

    public static EMobilityModule_ProvideEMobilityOutListenerFactory create(EMobilityModule module,
                                                                     javax.inject.Provider eMobilityOutNavigatorProvider) {
        // This overload wraps a javax.inject provider as a Dagger one, while the overload below
        // stores the given provider as it is.
        return new EMobilityModule_ProvideEMobilityOutListenerFactory(module, Providers.asDaggerProvider(eMobilityOutNavigatorProvider));
    }

    public static EMobilityModule_ProvideEMobilityOutListenerFactory create(EMobilityModule module,
                                                                     Provider eMobilityOutNavigatorProvider) {
        return new EMobilityModule_ProvideEMobilityOutListenerFactory(module, eMobilityOutNavigatorProvider);
    }

    public static EMobilityOutListener provideEMobilityOutListener(EMobilityModule instance,
                                                                EMobilityOutNavigator eMobilityOutNavigator) {
        // A null from the module is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideEMobilityOutListener(eMobilityOutNavigator));
    }
}
