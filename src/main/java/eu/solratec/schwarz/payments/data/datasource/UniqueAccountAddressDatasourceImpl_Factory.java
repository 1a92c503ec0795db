/*
 * Builds UniqueAccountAddressDatasourceImpl objects for Dagger from an API provider and an
 * AddressMapper provider. The providers are stored at construction, and get resolves both and
 * hands them to newInstance, which calls the data source constructor.
 */
package eu.solratec.schwarz.payments.data.datasource;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.api.uniqueaccount.UniqueAccountAddressApi;
import eu.solratec.schwarz.payments.data.datasource.mapper.AddressMapper;

import javax.inject.Provider;

public final class UniqueAccountAddressDatasourceImpl_Factory implements Factory<UniqueAccountAddressDatasourceImpl> {

    private final Provider<UniqueAccountAddressApi> apiProvider;

    private final Provider<AddressMapper> addressMapperProvider;

    /**
     * Stores both providers without calling them, so no API or mapper exists until get is invoked.
     */
    public UniqueAccountAddressDatasourceImpl_Factory(
            Provider<UniqueAccountAddressApi> apiProvider,
            Provider<AddressMapper> addressMapperProvider) {
        this.apiProvider = apiProvider;
        this.addressMapperProvider = addressMapperProvider;
    }

    @Override
    public UniqueAccountAddressDatasourceImpl get() {
        // Asks each provider on every call, API first and mapper second, matching newInstance's
        // parameter order.
        return newInstance(
                apiProvider.get(), addressMapperProvider.get());
    }

    /**
     * Returns a new factory per call, wrapping the two given providers.
     */
    public static UniqueAccountAddressDatasourceImpl_Factory create(
            Provider<UniqueAccountAddressApi> apiProvider,
            Provider<AddressMapper> addressMapperProvider) {
        return new UniqueAccountAddressDatasourceImpl_Factory(apiProvider, addressMapperProvider);
    }

    public static UniqueAccountAddressDatasourceImpl newInstance(
            UniqueAccountAddressApi api, AddressMapper addressMapper) {
        return new UniqueAccountAddressDatasourceImpl(api, addressMapper);
    }
}
