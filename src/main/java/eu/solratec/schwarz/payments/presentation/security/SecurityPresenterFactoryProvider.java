/*
 * Adapts a SecurityPresenterFactory to SecurityPinPresenter.PinScreenFactory, so fragments can
 * request presenters through that interface. The static create wraps a new adapter in Dagger's
 * InstanceFactory, and the returned Provider hands back that same adapter on each get.
 */
package eu.solratec.schwarz.payments.presentation.security;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

import kotlinx.coroutines.CoroutineScope;

public final class SecurityPresenterFactoryProvider implements SecurityPinPresenter.PinScreenFactory {
    private final SecurityPresenterFactory presenterFactory;

    public SecurityPresenterFactoryProvider(SecurityPresenterFactory presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    public static Provider create(SecurityPresenterFactory securityPresenterFactory) {
        return InstanceFactory.create(new SecurityPresenterFactoryProvider(securityPresenterFactory));
    }

    @Override // eu.solratec.schwarz.payments.presentation.security.SecurityPinPresenter.PinScreenFactory
    public SecurityPinPresenter create(SecurityScreen securityScreen, CoroutineScope scope, SecurityIntents.SecurityMode securityMode, String text, String secondText, PaymentType paymentType) {
        // Forwards all six arguments unchanged and in the same order.
        return this.presenterFactory.create(securityScreen, scope, securityMode, text, secondText, paymentType);
    }
}
