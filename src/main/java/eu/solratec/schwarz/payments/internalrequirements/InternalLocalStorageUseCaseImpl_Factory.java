/*
 * Assembles InternalLocalStorageUseCaseImpl from four dependencies: a key-writing use case, a
 * key-reading use case, an environment provider and an Android Context. The four providers are
 * stored at construction, and each get resolves them in that fixed order before calling the
 * constructor through newInstance. create is a static shortcut for the constructor, and
 * newInstance lets code that already holds the dependencies skip the providers.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import android.content.Context;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.ReadKeyUseCase;
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider;
import eu.solratec.schwarz.payments.requirements.WriteKeyUseCase;

import javax.inject.Provider;

public final class InternalLocalStorageUseCaseImpl_Factory implements Factory<InternalLocalStorageUseCaseImpl> {
  private final Provider<WriteKeyUseCase> writeKeyUseCaseProvider;

  private final Provider<ReadKeyUseCase> readKeyUseCaseProvider;

  private final Provider<SchwarzPayEnvironmentProvider> environmentProvider;

  /**
   * The Context arrives through a provider like the other dependencies, so whichever Context the
   * binding supplies is the one passed to the storage use case.
   */
  private final Provider<Context> contextProvider;

  public InternalLocalStorageUseCaseImpl_Factory(
      Provider<WriteKeyUseCase> writeKeyUseCaseProvider,
      Provider<ReadKeyUseCase> readKeyUseCaseProvider,
      Provider<SchwarzPayEnvironmentProvider> environmentProvider,
      Provider<Context> contextProvider) {
    this.writeKeyUseCaseProvider = writeKeyUseCaseProvider;
    this.readKeyUseCaseProvider = readKeyUseCaseProvider;
    this.environmentProvider = environmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalLocalStorageUseCaseImpl get() {
    // Argument order must match the constructor: write use case, read use case, environment, then
    // context.
    return newInstance(writeKeyUseCaseProvider.get(), readKeyUseCaseProvider.get(), environmentProvider.get(), contextProvider.get());
  }

  public static InternalLocalStorageUseCaseImpl_Factory create(
      Provider<WriteKeyUseCase> writeKeyUseCaseProvider,
      Provider<ReadKeyUseCase> readKeyUseCaseProvider,
      Provider<SchwarzPayEnvironmentProvider> environmentProvider,
      Provider<Context> contextProvider) {
    return new InternalLocalStorageUseCaseImpl_Factory(writeKeyUseCaseProvider, readKeyUseCaseProvider, environmentProvider, contextProvider);
  }

  public static InternalLocalStorageUseCaseImpl newInstance(WriteKeyUseCase writeKeyUseCase,
      ReadKeyUseCase readKeyUseCase, SchwarzPayEnvironmentProvider environmentProvider,
      Context context) {
    return new InternalLocalStorageUseCaseImpl(writeKeyUseCase, readKeyUseCase, environmentProvider, context);
  }
}
