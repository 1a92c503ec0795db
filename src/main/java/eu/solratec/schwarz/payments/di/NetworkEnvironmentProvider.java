/*
 * Turns the host's EnvironmentProvider into an Environment through
 * NetworkModule.provideEnvironment. Environment is the type that RetrofitProvider and
 * UniqueAccountAddressApiProvider read through Provider<Environment>. get() resolves the
 * EnvironmentProvider first, then delegates to the static provideEnvironment, which rejects a null
 * module result.
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.data.environments.Environment;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;
import javax.inject.Provider;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link Environment}
 * Accepts {@link EnvironmentProvider} as parameter
 * Uses {@link NetworkModule#provideEnvironment(EnvironmentProvider)} for the provision itself
 */
public final class NetworkEnvironmentProvider implements Factory<Environment> {
    private final NetworkModule module;

    /**
     * Yields the EnvironmentProvider that is handed to the module exactly as returned, with no
     * check of its own.
     */
    private final Provider<EnvironmentProvider> environmentSupplierProvider;

    public NetworkEnvironmentProvider(NetworkModule module,
                                      Provider<EnvironmentProvider> environmentSupplierProvider) {
        this.module = module;
        this.environmentSupplierProvider = environmentSupplierProvider;
    }

    @Override
    public Environment get() {
        // No Environment is kept here; each get() resolves the supplier and asks the module anew.
        return provideEnvironment(module, environmentSupplierProvider.get());
    }

    public static NetworkEnvironmentProvider create(NetworkModule module,
                                                    Provider<EnvironmentProvider> environmentSupplierProvider) {
        return new NetworkEnvironmentProvider(module, environmentSupplierProvider);
    }

    public static Environment provideEnvironment(NetworkModule instance,
                                                 EnvironmentProvider environmentSupplier) {
        // A null Environment from the module becomes a NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideEnvironment(environmentSupplier));
    }
}
