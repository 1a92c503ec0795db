/*
 * Supplies ValidatePinUseCaseImpl objects to Dagger: get() pulls a ProfileNetworkDataSource from
 * the stored provider and hands it to newInstance, which calls the constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class ValidatePinUseCaseImpl_Factory implements Factory<ValidatePinUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  public ValidatePinUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ValidatePinUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider) {
    return new ValidatePinUseCaseImpl_Factory(sourceProvider);
  }

  public static ValidatePinUseCaseImpl newInstance(ProfileNetworkDataSource source) {
    return new ValidatePinUseCaseImpl(source);
  }

  @Override
  public ValidatePinUseCaseImpl get() {
    // This factory caches no instance, so each call constructs a new use case around whatever
    // source the provider returns.
    return newInstance(sourceProvider.get());
  }
}
