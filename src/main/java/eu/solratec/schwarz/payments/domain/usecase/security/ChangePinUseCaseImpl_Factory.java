/*
 * Supplies ChangePinUseCaseImpl objects to Dagger from two dependencies, a
 * ProfileNetworkDataSource and a GetPinValidationTokenUseCase. The constructor stores both
 * providers. get() resolves them and passes them to newInstance in the order the use case
 * constructor takes them.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;
import eu.solratec.schwarz.payments.domain.usecase.GetPinValidationTokenUseCase;

import javax.inject.Provider;

public final class ChangePinUseCaseImpl_Factory implements Factory<ChangePinUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> sourceProvider;

  private final Provider<GetPinValidationTokenUseCase> getPinValidationTokenUseCaseProvider;

  public ChangePinUseCaseImpl_Factory(Provider<ProfileNetworkDataSource> sourceProvider,
      Provider<GetPinValidationTokenUseCase> getPinValidationTokenUseCaseProvider) {
    this.sourceProvider = sourceProvider;
    this.getPinValidationTokenUseCaseProvider = getPinValidationTokenUseCaseProvider;
  }

  public static ChangePinUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> sourceProvider,
      Provider<GetPinValidationTokenUseCase> getPinValidationTokenUseCaseProvider) {
    return new ChangePinUseCaseImpl_Factory(sourceProvider, getPinValidationTokenUseCaseProvider);
  }

  public static ChangePinUseCaseImpl newInstance(ProfileNetworkDataSource source,
      GetPinValidationTokenUseCase getPinValidationTokenUseCase) {
    return new ChangePinUseCaseImpl(source, getPinValidationTokenUseCase);
  }

  @Override
  public ChangePinUseCaseImpl get() {
    // The data source is resolved before the token use case. Both are fetched on every call, so
    // this factory caches neither.
    return newInstance(sourceProvider.get(), getPinValidationTokenUseCaseProvider.get());
  }
}
