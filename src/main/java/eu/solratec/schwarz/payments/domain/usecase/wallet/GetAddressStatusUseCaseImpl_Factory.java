/*
 * Creates GetAddressStatusUseCaseImpl objects from two providers: an address data source and the
 * session data provider. get fetches the data source first, then the session data, and hands both
 * to newInstance. create and the public constructor only store the providers, so nothing is
 * resolved until get runs.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.UniqueAccountAddressDatasource;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

import javax.inject.Provider;

public final class GetAddressStatusUseCaseImpl_Factory implements Factory<GetAddressStatusUseCaseImpl> {
  private final Provider<UniqueAccountAddressDatasource> datasourceProvider;

  private final Provider<SchwarzPaySessionDataProvider> sessionDataProvider;

  public GetAddressStatusUseCaseImpl_Factory(
      Provider<UniqueAccountAddressDatasource> datasourceProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider) {
    this.datasourceProvider = datasourceProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public GetAddressStatusUseCaseImpl get() {
    // Both providers are queried on every call. A provider that returns new objects therefore
    // gives each use case its own data source and its own session data.
    return newInstance(datasourceProvider.get(), sessionDataProvider.get());
  }

  public static GetAddressStatusUseCaseImpl_Factory create(
      Provider<UniqueAccountAddressDatasource> datasourceProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider) {
    return new GetAddressStatusUseCaseImpl_Factory(datasourceProvider, sessionDataProvider);
  }

  public static GetAddressStatusUseCaseImpl newInstance(UniqueAccountAddressDatasource datasource,
      SchwarzPaySessionDataProvider sessionDataProvider) {
    return new GetAddressStatusUseCaseImpl(datasource, sessionDataProvider);
  }
}
