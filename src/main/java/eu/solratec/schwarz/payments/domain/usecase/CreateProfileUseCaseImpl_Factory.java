/*
 * Supplies CreateProfileUseCaseImpl objects to Dagger: get() asks the stored provider for a
 * ProfileNetworkDataSource and passes it to newInstance, which runs the constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class CreateProfileUseCaseImpl_Factory implements Factory<CreateProfileUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  public CreateProfileUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static CreateProfileUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider) {
    return new CreateProfileUseCaseImpl_Factory(sourceProvider);
  }

  public static CreateProfileUseCaseImpl newInstance(ProfileNetworkDataSource source) {
    return new CreateProfileUseCaseImpl(source);
  }

  @Override
  public CreateProfileUseCaseImpl get() {
    // Nothing is cached here, so every get() call builds a fresh use case around whatever the
    // provider returns at that moment.
    return newInstance(sourceProvider.get());
  }
}
