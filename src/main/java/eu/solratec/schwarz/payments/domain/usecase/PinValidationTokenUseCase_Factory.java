/*
 * Supplies PinValidationTokenUseCase objects to Dagger: the factory holds a provider of
 * InternalLocalStorageUseCase, and get() takes one from it and passes it to newInstance, which
 * calls the constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCase;

import javax.inject.Provider;

/**
 * The produced type is the concrete PinValidationTokenUseCase class itself. Dagger therefore
 * instantiates it directly, rather than through a separate Impl type as the other factories here
 * do.
 */
public final class PinValidationTokenUseCase_Factory implements Factory<PinValidationTokenUseCase> {
  private final Provider<InternalLocalStorageUseCase> internalLocalStorageUseCaseProvider;

  public PinValidationTokenUseCase_Factory(
      Provider<InternalLocalStorageUseCase> internalLocalStorageUseCaseProvider) {
    this.internalLocalStorageUseCaseProvider = internalLocalStorageUseCaseProvider;
  }

  public static PinValidationTokenUseCase_Factory create(
      Provider<InternalLocalStorageUseCase> internalLocalStorageUseCaseProvider) {
    return new PinValidationTokenUseCase_Factory(internalLocalStorageUseCaseProvider);
  }

  public static PinValidationTokenUseCase newInstance(
      InternalLocalStorageUseCase internalLocalStorageUseCase) {
    return new PinValidationTokenUseCase(internalLocalStorageUseCase);
  }

  @Override
  public PinValidationTokenUseCase get() {
    return newInstance(internalLocalStorageUseCaseProvider.get());
  }
}
