/*
 * Supplies GetUniqueAccountEditAddressUrlUseCaseImpl objects to Dagger from three dependencies: a
 * UniqueAccountUrlsDataSource, a SchwarzPayEnvironmentProvider and a
 * SchwarzPaySessionDataProvider. Their providers are captured once in the constructor. get()
 * resolves all three and passes them, in constructor order, to newInstance, which builds the use
 * case. create only builds the factory, so no dependency is resolved until get() runs.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.UniqueAccountUrlsDataSource;
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

import javax.inject.Provider;

public final class GetUniqueAccountEditAddressUrlUseCaseImpl_Factory implements Factory<GetUniqueAccountEditAddressUrlUseCaseImpl> {
  private final Provider<UniqueAccountUrlsDataSource> sourceProvider;

  /**
   * This is a javax.inject Provider wrapping a type that is itself called
   * SchwarzPayEnvironmentProvider. Calling get() on this field yields the environment object,
   * which is then passed on to the use case.
   */
  private final Provider<SchwarzPayEnvironmentProvider> environmentProvider;

  private final Provider<SchwarzPaySessionDataProvider> sessionDataProvider;

  public GetUniqueAccountEditAddressUrlUseCaseImpl_Factory(
      Provider<UniqueAccountUrlsDataSource> sourceProvider,
      Provider<SchwarzPayEnvironmentProvider> environmentProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider) {
    this.sourceProvider = sourceProvider;
    this.environmentProvider = environmentProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  public static GetUniqueAccountEditAddressUrlUseCaseImpl_Factory create(
      Provider<UniqueAccountUrlsDataSource> sourceProvider,
      Provider<SchwarzPayEnvironmentProvider> environmentProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider) {
    return new GetUniqueAccountEditAddressUrlUseCaseImpl_Factory(sourceProvider, environmentProvider, sessionDataProvider);
  }

  public static GetUniqueAccountEditAddressUrlUseCaseImpl newInstance(
      UniqueAccountUrlsDataSource source, SchwarzPayEnvironmentProvider environment,
      SchwarzPaySessionDataProvider sessionData) {
    return new GetUniqueAccountEditAddressUrlUseCaseImpl(source, environment, sessionData);
  }

  @Override
  public GetUniqueAccountEditAddressUrlUseCaseImpl get() {
    return newInstance(sourceProvider.get(), environmentProvider.get(), sessionDataProvider.get());
  }
}
