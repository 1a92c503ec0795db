/*
 * Supplies ForgotPinUseCaseImpl objects to Dagger: get() resolves the stored
 * ProfileNetworkDataSource provider and passes its result to newInstance, which calls the
 * constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class ForgotPinUseCaseImpl_Factory implements Factory<ForgotPinUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  public ForgotPinUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ForgotPinUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider) {
    return new ForgotPinUseCaseImpl_Factory(sourceProvider);
  }

  public static ForgotPinUseCaseImpl newInstance(ProfileNetworkDataSource source) {
    return new ForgotPinUseCaseImpl(source);
  }

  @Override
  public ForgotPinUseCaseImpl get() {
    // Each call builds a new use case; this factory keeps no reference to earlier results.
    return newInstance(sourceProvider.get());
  }
}
