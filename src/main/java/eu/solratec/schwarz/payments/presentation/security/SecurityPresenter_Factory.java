/*
 * Builds SecurityPresenter instances from two kinds of input: six collaborators drawn from
 * Provider fields and six per-screen values handed in by the caller. get reads each Provider at
 * the moment of the call and passes everything to newInstance, which calls the presenter
 * constructor. create is the static entry that stores the providers.
 * SecurityPresenter_Factory_Impl wraps an instance of this class to serve
 * SecurityPresenter.Factory.
 */
package eu.solratec.schwarz.payments.presentation.security;

import eu.solratec.schwarz.payments.domain.model.PaymentType;
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCase;
import eu.solratec.schwarz.payments.domain.usecase.security.ChangePinUseCase;
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCase;
import eu.solratec.schwarz.payments.domain.usecase.security.ForgotPinUseCase;
import eu.solratec.schwarz.payments.domain.usecase.security.ShowForgotPinLinkUseCase;
import eu.solratec.schwarz.payments.presentation.tracking.PinTracker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The PIN use cases, the tracker and the forgot-PIN link check come from Provider fields; the view,
 * the scope, the mode, the token, the customer and the payment type are passed in on each call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityPresenter_Factory {
  // Each Provider is kept unresolved and is asked for its value only inside get, so building this
  // factory creates no use case.
  private final Provider<CreatePinUseCase> createPinUseCaseProvider;

  private final Provider<ValidatePinUseCase> validatePinUseCaseProvider;

  private final Provider<ChangePinUseCase> changePinUseCaseProvider;

  private final Provider<ForgotPinUseCase> forgotPinUseCaseProvider;

  private final Provider<PinTracker> pinTrackerProvider;

  private final Provider<ShowForgotPinLinkUseCase> showForgotPinLinkUseCaseProvider;

  // Stores the six providers as given, with no null check, so a null provider fails only when get
  // calls it.
  public SecurityPresenter_Factory(Provider<CreatePinUseCase> createPinUseCaseProvider,
      Provider<ValidatePinUseCase> validatePinUseCaseProvider,
      Provider<ChangePinUseCase> changePinUseCaseProvider,
      Provider<ForgotPinUseCase> forgotPinUseCaseProvider, Provider<PinTracker> pinTrackerProvider,
      Provider<ShowForgotPinLinkUseCase> showForgotPinLinkUseCaseProvider) {
    this.createPinUseCaseProvider = createPinUseCaseProvider;
    this.validatePinUseCaseProvider = validatePinUseCaseProvider;
    this.changePinUseCaseProvider = changePinUseCaseProvider;
    this.forgotPinUseCaseProvider = forgotPinUseCaseProvider;
    this.pinTrackerProvider = pinTrackerProvider;
    this.showForgotPinLinkUseCaseProvider = showForgotPinLinkUseCaseProvider;
  }

  // The argument order differs from newInstance, which places the provider values between scope
  // and securityMode. This method splices them in after the first two caller values.
  public SecurityPresenter get(SecurityContract.View view, CoroutineScope scope,
      SecurityIntent.SecurityMode securityMode, String token, String customer,
      PaymentType paymentType) {
    // On every call the providers are resolved left to right in field order, one get each. Whether
    // two presenters share a use case depends on how that Provider is bound.
    return newInstance(view, scope, createPinUseCaseProvider.get(), validatePinUseCaseProvider.get(), changePinUseCaseProvider.get(), forgotPinUseCaseProvider.get(), pinTrackerProvider.get(), showForgotPinLinkUseCaseProvider.get(), securityMode, token, customer, paymentType);
  }

  public static SecurityPresenter_Factory create(
      Provider<CreatePinUseCase> createPinUseCaseProvider,
      Provider<ValidatePinUseCase> validatePinUseCaseProvider,
      Provider<ChangePinUseCase> changePinUseCaseProvider,
      Provider<ForgotPinUseCase> forgotPinUseCaseProvider, Provider<PinTracker> pinTrackerProvider,
      Provider<ShowForgotPinLinkUseCase> showForgotPinLinkUseCaseProvider) {
    return new SecurityPresenter_Factory(createPinUseCaseProvider, validatePinUseCaseProvider, changePinUseCaseProvider, forgotPinUseCaseProvider, pinTrackerProvider, showForgotPinLinkUseCaseProvider);
  }

  // Takes all twelve constructor arguments already resolved, so it can build a presenter without
  // any Provider.
  public static SecurityPresenter newInstance(SecurityContract.View view, CoroutineScope scope,
      CreatePinUseCase createPinUseCase, ValidatePinUseCase validatePinUseCase,
      ChangePinUseCase changePinUseCase, ForgotPinUseCase forgotPinUseCase, PinTracker pinTracker,
      ShowForgotPinLinkUseCase showForgotPinLinkUseCase, SecurityIntent.SecurityMode securityMode,
      String token, String customer, PaymentType paymentType) {
    return new SecurityPresenter(view, scope, createPinUseCase, validatePinUseCase, changePinUseCase, forgotPinUseCase, pinTracker, showForgotPinLinkUseCase, securityMode, token, customer, paymentType);
  }
}
