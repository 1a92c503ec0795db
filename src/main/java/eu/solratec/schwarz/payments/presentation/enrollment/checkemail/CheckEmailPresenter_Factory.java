/*
 * Builds CheckEmailPresenter objects by combining two values given at call time, a view and a
 * CoroutineScope, with three dependencies drawn from providers. create wraps the providers in a
 * new factory. get asks each provider for a value on every call and passes everything to
 * newInstance, which calls the presenter constructor directly. CheckEmailPresenter_Factory_Impl
 * delegates to get to expose this as CheckEmailPresenter.Factory.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

import eu.solratec.schwarz.payments.domain.usecase.enrollment.CheckValidEmailUseCase;
import eu.solratec.schwarz.payments.domain.usecase.enrollment.SendValidationEmailUseCase;
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckEmailPresenter_Factory {
  // Providers are held instead of instances, so each get resolves the use cases again, and their
  // scoping decides whether the same object comes back.
  private final Provider<SendValidationEmailUseCase> sendValidationEmailUseCaseProvider;

  private final Provider<CheckValidEmailUseCase> checkValidEmailUseCaseProvider;

  // The doubled name holds a provider of the SEPA requirements provider; the constructor parameter
  // drops one Provider suffix.
  private final Provider<InternalSepaRequirementsProvider> sepaRequirementsProviderProvider;

  public CheckEmailPresenter_Factory(
      Provider<SendValidationEmailUseCase> sendValidationEmailUseCaseProvider,
      Provider<CheckValidEmailUseCase> checkValidEmailUseCaseProvider,
      Provider<InternalSepaRequirementsProvider> sepaRequirementsProvider) {
    this.sendValidationEmailUseCaseProvider = sendValidationEmailUseCaseProvider;
    this.checkValidEmailUseCaseProvider = checkValidEmailUseCaseProvider;
    this.sepaRequirementsProviderProvider = sepaRequirementsProvider;
  }

  // Order matters: newInstance and the presenter constructor take the view and scope first, then
  // the email-sending use case, the email-checking use case and the SEPA requirements provider.
  public CheckEmailPresenter get(CheckEmailContract.View view, CoroutineScope coroutineScope) {
    return newInstance(view, coroutineScope, sendValidationEmailUseCaseProvider.get(), checkValidEmailUseCaseProvider.get(), sepaRequirementsProviderProvider.get());
  }

  public static CheckEmailPresenter_Factory create(
      Provider<SendValidationEmailUseCase> sendValidationEmailUseCaseProvider,
      Provider<CheckValidEmailUseCase> checkValidEmailUseCaseProvider,
      Provider<InternalSepaRequirementsProvider> sepaRequirementsProvider) {
    return new CheckEmailPresenter_Factory(sendValidationEmailUseCaseProvider, checkValidEmailUseCaseProvider, sepaRequirementsProvider);
  }

  public static CheckEmailPresenter newInstance(CheckEmailContract.View view,
      CoroutineScope coroutineScope, SendValidationEmailUseCase sendValidationEmailUseCase,
      CheckValidEmailUseCase checkValidEmailUseCase,
      InternalSepaRequirementsProvider sepaRequirementsProvider) {
    return new CheckEmailPresenter(view, coroutineScope, sendValidationEmailUseCase, checkValidEmailUseCase, sepaRequirementsProvider);
  }
}
