/*
 * Adapts a VerifyEmailModelFactory to VerifyEmailPresenter.PresenterFactory. The static create
 * wraps one adapter in an InstanceFactory, so that provider always returns that same object.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VerifyEmailModelProvider implements VerifyEmailPresenter.PresenterFactory {
    private final VerifyEmailModelFactory factory;

    public VerifyEmailModelProvider(VerifyEmailModelFactory verifyEmailModelFactory) {
        this.factory = verifyEmailModelFactory;
    }

    public static Provider create(VerifyEmailModelFactory verifyEmailModelFactory) {
        return InstanceFactory.create(new VerifyEmailModelProvider(verifyEmailModelFactory));
    }

    @Override // eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailPresenter.PresenterFactory
    public VerifyEmailPresenter create(VerifyEmailView verifyEmailControl, CoroutineScope coroutineScope) {
        return this.factory.create(verifyEmailControl, coroutineScope);
    }
}
