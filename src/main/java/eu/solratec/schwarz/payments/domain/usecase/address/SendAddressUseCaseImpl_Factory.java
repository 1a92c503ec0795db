/*
 * Supplies SendAddressUseCaseImpl objects to Dagger: get() reads the stored
 * ProfileNetworkDataSource provider and passes the result to newInstance, which calls the
 * constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase.address;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class SendAddressUseCaseImpl_Factory implements Factory<SendAddressUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  public SendAddressUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static SendAddressUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider) {
    return new SendAddressUseCaseImpl_Factory(sourceProvider);
  }

  /**
   * Static, so a caller that already holds a source can build the use case without creating a
   * factory or provider.
   */
  public static SendAddressUseCaseImpl newInstance(ProfileNetworkDataSource source) {
    return new SendAddressUseCaseImpl(source);
  }

  @Override
  public SendAddressUseCaseImpl get() {
    return newInstance(sourceProvider.get());
  }
}
