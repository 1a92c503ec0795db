/*
 * Supplies GetProfileUseCaseImpl objects to Dagger: get() pulls a ProfileNetworkDataSource from
 * the stored provider and passes it to newInstance, which runs the constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class GetProfileUseCaseImpl_Factory implements Factory<GetProfileUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  public GetProfileUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static GetProfileUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider) {
    return new GetProfileUseCaseImpl_Factory(sourceProvider);
  }

  public static GetProfileUseCaseImpl newInstance(ProfileNetworkDataSource source) {
    return new GetProfileUseCaseImpl(source);
  }

  @Override
  public GetProfileUseCaseImpl get() {
    // The provider is read here on each call rather than in the constructor, so the factory can be
    // created before the data source is ready.
    return newInstance(sourceProvider.get());
  }
}
