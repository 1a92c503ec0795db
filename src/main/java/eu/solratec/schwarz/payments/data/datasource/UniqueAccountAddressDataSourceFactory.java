/*
 * Dagger factory that builds UniqueAccountAddressDataSource from an address API and an
 * AddressResponseMapper. get() queries both stored providers on every call and hands the results
 * to newInstance; create() is a static form of the constructor.
 */
package eu.solratec.schwarz.payments.data.datasource;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.api.uniqueaccount.UniqueAccountAddressApi;
import eu.solratec.schwarz.payments.data.datasource.mapper.AddressResponseMapper;
import javax.inject.Provider;

public final class UniqueAccountAddressDataSourceFactory implements Factory<UniqueAccountAddressDataSource> {
  /**
   * Stored unqueried; get() is the only place either provider is read.
   */
  private final Provider<UniqueAccountAddressApi> uniqueAccountAddressApiProvider;

  private final Provider<AddressResponseMapper> mapperProvider;

  public UniqueAccountAddressDataSourceFactory(
      Provider<UniqueAccountAddressApi> uniqueAccountAddressApiProvider,
      Provider<AddressResponseMapper> mapperProvider) {
    this.uniqueAccountAddressApiProvider = uniqueAccountAddressApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UniqueAccountAddressDataSource get() {
    // Each call constructs a new data source; only the API and mapper may be shared, depending on
    // what the providers return.
    return newInstance(uniqueAccountAddressApiProvider.get(), mapperProvider.get());
  }

  public static UniqueAccountAddressDataSourceFactory create(
      Provider<UniqueAccountAddressApi> uniqueAccountAddressApiProvider,
      Provider<AddressResponseMapper> mapperProvider) {
    return new UniqueAccountAddressDataSourceFactory(uniqueAccountAddressApiProvider, mapperProvider);
  }

  /**
   * Callable without providers when both values are already at hand.
   */
  public static UniqueAccountAddressDataSource newInstance(UniqueAccountAddressApi uniqueAccountAddressApi,
      AddressResponseMapper addressResponseMapper) {
    return new UniqueAccountAddressDataSource(uniqueAccountAddressApi, addressResponseMapper);
  }
}
