/*
 * Builds SecuritySepaLaunchPresenter objects. The component makes one factory over two providers.
 * Each get(view, scope) fetches both use cases from those providers and passes all four values to
 * newInstance, which calls the constructor. Callers normally reach it through
 * SecuritySepaLaunchPresenter_Factory_Impl.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch;

import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCase;
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The PIN check and the profile look-up come from Provider fields; the view and the coroutine scope
 * are passed in on each call, because they are only known when the presenter is created.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySepaLaunchPresenter_Factory {
  private final Provider<ValidatePinUseCase> validatePinUseCaseProvider;

  private final Provider<GetProfileAndCreateProfileUseCase> getProfileAndCreateProfileUseCaseProvider;

  public SecuritySepaLaunchPresenter_Factory(Provider<ValidatePinUseCase> validatePinUseCaseProvider,
      Provider<GetProfileAndCreateProfileUseCase> getProfileAndCreateProfileUseCaseProvider) {
    this.validatePinUseCaseProvider = validatePinUseCaseProvider;
    this.getProfileAndCreateProfileUseCaseProvider = getProfileAndCreateProfileUseCaseProvider;
  }

  public SecuritySepaLaunchPresenter get(SecuritySepaLaunchContract.View view,
      CoroutineScope mainScope) {
    // Both providers are read on every call, so whether two presenters share a use case depends on
    // how those providers are bound.
    return newInstance(view, mainScope, validatePinUseCaseProvider.get(), getProfileAndCreateProfileUseCaseProvider.get());
  }

  // This only wraps the two providers; nothing is fetched until get() is called.
  public static SecuritySepaLaunchPresenter_Factory create(
      Provider<ValidatePinUseCase> validatePinUseCaseProvider,
      Provider<GetProfileAndCreateProfileUseCase> getProfileAndCreateProfileUseCaseProvider) {
    return new SecuritySepaLaunchPresenter_Factory(validatePinUseCaseProvider, getProfileAndCreateProfileUseCaseProvider);
  }

  // Argument order follows the SecuritySepaLaunchPresenter constructor: view, scope, PIN check,
  // profile look-up. No null check is made here.
  public static SecuritySepaLaunchPresenter newInstance(SecuritySepaLaunchContract.View view,
      CoroutineScope mainScope, ValidatePinUseCase validatePinUseCase,
      GetProfileAndCreateProfileUseCase getProfileAndCreateProfileUseCase) {
    return new SecuritySepaLaunchPresenter(view, mainScope, validatePinUseCase, getProfileAndCreateProfileUseCase);
  }
}
