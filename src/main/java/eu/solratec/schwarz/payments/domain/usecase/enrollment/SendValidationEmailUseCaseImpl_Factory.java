/*
 * Supplies SendValidationEmailUseCaseImpl objects to Dagger: the factory keeps a
 * ProfileNetworkDataSource provider, and get() resolves it and hands the source to newInstance,
 * which calls the constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class SendValidationEmailUseCaseImpl_Factory implements Factory<SendValidationEmailUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  public SendValidationEmailUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static SendValidationEmailUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider) {
    return new SendValidationEmailUseCaseImpl_Factory(sourceProvider);
  }

  public static SendValidationEmailUseCaseImpl newInstance(ProfileNetworkDataSource source) {
    return new SendValidationEmailUseCaseImpl(source);
  }

  @Override
  public SendValidationEmailUseCaseImpl get() {
    // The source is fetched anew on each call and not kept, so each get() builds a fresh use case.
    // Whether the source itself is shared depends on the provider.
    return newInstance(sourceProvider.get());
  }
}
