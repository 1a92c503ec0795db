/*
 * Produces the ServiceProvider that UniqueAccountAddressApiProvider takes as input, by handing a
 * RetrofitServiceFactory to NetworkModule.provideApiCreator. The constructor and create only store
 * the dependencies, and the module call happens in get().
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.data.network.RetrofitServiceFactory;
import eu.solratec.schwarz.payments.data.network.ServiceProvider;
import javax.inject.Provider;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link ServiceProvider}
 * Accepts {@link RetrofitServiceFactory} as parameter
 * Uses {@link NetworkModule#provideApiCreator(RetrofitServiceFactory)} for the provision itself
 */
public final class NetworkServiceProvider implements Factory<ServiceProvider> {
    private final NetworkModule module;

    /**
     * Supplies the RetrofitServiceFactory passed to provideApiCreator.
     */
    private final Provider<RetrofitServiceFactory> configProvider;

    public NetworkServiceProvider(NetworkModule module,
                                  Provider<RetrofitServiceFactory> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public ServiceProvider get() {
        // The factory is pulled at call time, so nothing is built before the first get().
        return provideNetworkService(module, configProvider.get());
    }

    public static NetworkServiceProvider create(NetworkModule module,
                                                Provider<RetrofitServiceFactory> configProvider) {
        return new NetworkServiceProvider(module, configProvider);
    }

    public static ServiceProvider provideNetworkService(NetworkModule instance,
                                                        RetrofitServiceFactory retrofit) {
        // Delegates to the module's provideApiCreator. A null result raises NullPointerException
        // from checkNotNullFromProvides rather than being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideApiCreator(retrofit));
    }
}
