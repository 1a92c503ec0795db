/*
 * Builds SecurityPinPresenter instances by combining per-call arguments with use cases taken from
 * six Providers that are held since construction. The static create makes the factory. The
 * instance create asks each provider for a value on every call and hands everything to the static
 * newInstance, which invokes the presenter constructor. Screen, scope, mode, the two strings and
 * the payment type come from the caller, so one factory can serve many presenters.
 */
package eu.solratec.schwarz.payments.presentation.security;

import eu.solratec.schwarz.payments.domain.model.PaymentType;
import eu.solratec.schwarz.payments.domain.usecase.ProfileLookupUseCase;
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityCheckUseCase;
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityLogoutUseCase;
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityPairUseCase;
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityPinUseCase;
import eu.solratec.schwarz.payments.presentation.tracking.PaymentTracking;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SecurityPresenterFactory {
    /**
     * Each field is an untyped Provider whose value is cast only at use, so a binding of the wrong
     * type fails with ClassCastException when create runs, not at construction.
     */
    private final Provider lockUseCaseProvider;
    private final Provider settingsUseCaseProvider;
    private final Provider checkUseCaseProvider;
    private final Provider sessionUseCaseProvider;
    private final Provider trackerProvider;
    private final Provider pinUseCaseProvider;

    public SecurityPresenterFactory(Provider lockUseCaseProvider, Provider settingsUseCaseProvider, Provider checkUseCaseProvider, Provider sessionUseCaseProvider, Provider trackerProvider, Provider pinUseCaseProvider) {
        this.lockUseCaseProvider = lockUseCaseProvider;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.checkUseCaseProvider = checkUseCaseProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.trackerProvider = trackerProvider;
        this.pinUseCaseProvider = pinUseCaseProvider;
    }

    public static SecurityPresenterFactory create(Provider lockUseCaseProvider, Provider settingsUseCaseProvider, Provider checkUseCaseProvider, Provider sessionUseCaseProvider, Provider trackerProvider, Provider pinUseCaseProvider) {
        return new SecurityPresenterFactory(lockUseCaseProvider, settingsUseCaseProvider, checkUseCaseProvider, sessionUseCaseProvider, trackerProvider, pinUseCaseProvider);
    }

    /**
     * Takes every dependency explicitly, so a presenter can be built without any Provider; the
     * argument order must match the presenter constructor exactly.
     */
    public static SecurityPinPresenter newInstance(SecurityScreen securityScreen, CoroutineScope scope, SecurityPinUseCase securityPinUseCase, ProfileLookupUseCase profileLookupUseCase, SecurityCheckUseCase securityCheckUseCase, SecurityPairUseCase securityPairUseCase, PaymentTracking paymentTracking, SecurityLogoutUseCase securityLogoutUseCase, SecurityIntents.SecurityMode securityMode, String text, String secondText, PaymentType paymentType) {
        return new SecurityPinPresenter(securityScreen, scope, securityPinUseCase, profileLookupUseCase, securityCheckUseCase, securityPairUseCase, paymentTracking, securityLogoutUseCase, securityMode, text, secondText, paymentType);
    }

    /**
     * Providers are matched by position, not by field name: the first supplies the
     * SecurityPinUseCase, then ProfileLookupUseCase, SecurityCheckUseCase, SecurityPairUseCase,
     * PaymentTracking, and the sixth the SecurityLogoutUseCase.
     */
    public SecurityPinPresenter create(SecurityScreen securityScreen, CoroutineScope scope, SecurityIntents.SecurityMode securityMode, String text, String secondText, PaymentType paymentType) {
        return newInstance(securityScreen, scope, (SecurityPinUseCase) this.lockUseCaseProvider.get(), (ProfileLookupUseCase) this.settingsUseCaseProvider.get(), (SecurityCheckUseCase) this.checkUseCaseProvider.get(), (SecurityPairUseCase) this.sessionUseCaseProvider.get(), (PaymentTracking) this.trackerProvider.get(), (SecurityLogoutUseCase) this.pinUseCaseProvider.get(), securityMode, text, secondText, paymentType);
    }
}
