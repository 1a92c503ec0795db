/*
 * Supplies GetUniqueAccountAddressListUseCaseImpl objects to Dagger. The factory stores a provider
 * of UniqueAccountAddressDatasource, and get() takes a datasource from it and hands it to
 * newInstance, which calls the constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.UniqueAccountAddressDatasource;

import javax.inject.Provider;

public final class GetUniqueAccountAddressListUseCaseImpl_Factory implements Factory<GetUniqueAccountAddressListUseCaseImpl> {
  private final Provider<UniqueAccountAddressDatasource> datasourceProvider;

  public GetUniqueAccountAddressListUseCaseImpl_Factory(
      Provider<UniqueAccountAddressDatasource> datasourceProvider) {
    // Only the provider is stored; no datasource is requested until get() runs, so building the
    // factory triggers no work in the datasource binding.
    this.datasourceProvider = datasourceProvider;
  }

  public static GetUniqueAccountAddressListUseCaseImpl_Factory create(
      Provider<UniqueAccountAddressDatasource> datasourceProvider) {
    return new GetUniqueAccountAddressListUseCaseImpl_Factory(datasourceProvider);
  }

  public static GetUniqueAccountAddressListUseCaseImpl newInstance(
      UniqueAccountAddressDatasource datasource) {
    return new GetUniqueAccountAddressListUseCaseImpl(datasource);
  }

  @Override
  public GetUniqueAccountAddressListUseCaseImpl get() {
    return newInstance(datasourceProvider.get());
  }
}
