/*
 * Supplies CheckValidEmailUseCaseImpl objects to Dagger: get() obtains a ProfileNetworkDataSource
 * from the provider held since construction and passes it to newInstance, which runs the
 * constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class CheckValidEmailUseCaseImpl_Factory implements Factory<CheckValidEmailUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  public CheckValidEmailUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * Equivalent to the public constructor: it only wraps the provider and resolves nothing, so
   * calling it has no effect on the data source binding.
   */
  public static CheckValidEmailUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider) {
    return new CheckValidEmailUseCaseImpl_Factory(sourceProvider);
  }

  public static CheckValidEmailUseCaseImpl newInstance(ProfileNetworkDataSource source) {
    return new CheckValidEmailUseCaseImpl(source);
  }

  @Override
  public CheckValidEmailUseCaseImpl get() {
    return newInstance(sourceProvider.get());
  }
}
