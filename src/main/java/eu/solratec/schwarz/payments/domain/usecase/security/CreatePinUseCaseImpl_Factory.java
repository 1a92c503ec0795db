/*
 * Supplies CreatePinUseCaseImpl objects to Dagger: get() takes a ProfileNetworkDataSource from the
 * stored provider and forwards it to newInstance, which calls the constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class CreatePinUseCaseImpl_Factory implements Factory<CreatePinUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  public CreatePinUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider) {
    // Storing the provider instead of a source defers resolution to get(), so the factory can
    // exist before any data source is built.
    this.sourceProvider = sourceProvider;
  }

  public static CreatePinUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider) {
    return new CreatePinUseCaseImpl_Factory(sourceProvider);
  }

  public static CreatePinUseCaseImpl newInstance(ProfileNetworkDataSource source) {
    return new CreatePinUseCaseImpl(source);
  }

  @Override
  public CreatePinUseCaseImpl get() {
    return newInstance(sourceProvider.get());
  }
}
