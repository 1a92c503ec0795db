/*
 * Builds the UniqueAccountAddressApi from a ServiceProvider, an Environment and a URL String
 * through NetworkModule.provideUniqueAccountAddressApi. Unlike the profile and payment-method
 * APIs, it takes no Retrofit. Its ServiceProvider input is the type NetworkServiceProvider
 * produces. All three inputs are resolved in get() in the module's parameter order.
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.data.api.uniqueaccount.UniqueAccountAddressApi;
import eu.solratec.schwarz.payments.data.environments.Environment;
import eu.solratec.schwarz.payments.data.network.ServiceProvider;
import javax.inject.Provider;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link UniqueAccountAddressApi}
 * Accepts {@link ServiceProvider}, {@link Environment} and String as parameters
 * Uses {@link NetworkModule#provideUniqueAccountAddressApi(ServiceProvider, Environment, String)} for the provision itself
 */
public final class UniqueAccountAddressApiProvider implements Factory<UniqueAccountAddressApi> {
    private final NetworkModule module;

    private final Provider<ServiceProvider> networkServiceProvider;

    private final Provider<Environment> environmentSupplierProvider;

    /**
     * Supplies the URL String. As a plain String binding, it is told apart only by which Provider
     * is passed to create or the constructor.
     */
    private final Provider<String> uniqueAccountUrlProvider;

    public UniqueAccountAddressApiProvider(NetworkModule module,
                                           Provider<ServiceProvider> networkServiceProvider,
                                           Provider<Environment> environmentSupplierProvider,
                                           Provider<String> uniqueAccountUrlProvider) {
        this.module = module;
        this.networkServiceProvider = networkServiceProvider;
        this.environmentSupplierProvider = environmentSupplierProvider;
        this.uniqueAccountUrlProvider = uniqueAccountUrlProvider;
    }

    @Override
    public UniqueAccountAddressApi get() {
        // The three providers are resolved left to right on every call, so the module receives
        // whatever Environment and URL they return at that time.
        return provideUniqueAccountAddressApi(module, networkServiceProvider.get(), environmentSupplierProvider.get(), uniqueAccountUrlProvider.get());
    }

    public static UniqueAccountAddressApiProvider create(NetworkModule module,
                                                         Provider<ServiceProvider> networkServiceProvider,
                                                         Provider<Environment> environmentSupplierProvider,
                                                         Provider<String> uniqueAccountUrlProvider) {
        return new UniqueAccountAddressApiProvider(module, networkServiceProvider, environmentSupplierProvider, uniqueAccountUrlProvider);
    }

    public static UniqueAccountAddressApi provideUniqueAccountAddressApi(NetworkModule instance,
                                                                         ServiceProvider retrofit,
                                                                         Environment environment,
                                                                         String uniqueAccountUrl) {
        // The static parameter named retrofit holds the ServiceProvider. A null API from the
        // module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUniqueAccountAddressApi(retrofit, environment, uniqueAccountUrl));
    }

}
