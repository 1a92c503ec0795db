/*
 * Builds SepaLaunchPresenterImpl instances from a caller-supplied view and coroutine scope plus
 * two use cases taken from Providers. The static create makes the factory. The instance create
 * asks both providers for values on each call and passes them to the static newInstance, which
 * calls the presenter constructor, so one factory can serve many presenters.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch;

import eu.solratec.schwarz.payments.domain.usecase.ProfileLookupUseCase;
import eu.solratec.schwarz.payments.domain.usecase.PinVerificationUseCase;

import kotlinx.coroutines.CoroutineScope;

public final class SepaLaunchPresenterFactory {
    private final javax.inject.Provider paymentUseCaseProvider;
    private final javax.inject.Provider pinVerificationUseCaseProvider;

    public SepaLaunchPresenterFactory(javax.inject.Provider paymentUseCaseProvider, javax.inject.Provider pinVerificationUseCaseProvider) {
        this.paymentUseCaseProvider = paymentUseCaseProvider;
        this.pinVerificationUseCaseProvider = pinVerificationUseCaseProvider;
    }

    public static SepaLaunchPresenterFactory create(javax.inject.Provider paymentUseCaseProvider, javax.inject.Provider pinVerificationUseCaseProvider) {
        return new SepaLaunchPresenterFactory(paymentUseCaseProvider, pinVerificationUseCaseProvider);
    }

    public static SepaLaunchPresenterImpl newInstance(SepaLaunchView sepaLaunchView, CoroutineScope scope, ProfileLookupUseCase profileLookupUseCase, PinVerificationUseCase pinVerificationUseCase) {
        return new SepaLaunchPresenterImpl(sepaLaunchView, scope, profileLookupUseCase, pinVerificationUseCase);
    }

    /**
     * Providers are matched by position: the first supplies the ProfileLookupUseCase and the
     * second the PinVerificationUseCase. Both are cast at call time, so a binding of the wrong
     * type throws ClassCastException here.
     */
    public SepaLaunchPresenterImpl create(SepaLaunchView view, CoroutineScope scope) {
        return newInstance(view, scope, (ProfileLookupUseCase) this.paymentUseCaseProvider.get(), (PinVerificationUseCase) this.pinVerificationUseCaseProvider.get());
    }
}
