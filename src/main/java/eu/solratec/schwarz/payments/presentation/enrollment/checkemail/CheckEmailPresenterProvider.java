/*
 * Adapts a CheckEmailPresenterFactory to the CheckEmailPresenter.PresenterFactory interface so
 * that fragments can ask for a presenter with only a view and a scope. The static create wraps a
 * new adapter in an InstanceFactory, and that provider returns the same adapter on every get().
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CheckEmailPresenterProvider implements CheckEmailPresenter.PresenterFactory {
    private final CheckEmailPresenterFactory factory;

    public CheckEmailPresenterProvider(CheckEmailPresenterFactory checkEmailPresenterFactory) {
        this.factory = checkEmailPresenterFactory;
    }

    public static Provider create(CheckEmailPresenterFactory checkEmailPresenterFactory) {
        return InstanceFactory.create(new CheckEmailPresenterProvider(checkEmailPresenterFactory));
    }

    @Override // eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailPresenter.PresenterFactory
    public CheckEmailPresenter create(CheckEmailView sepaEmailControl, CoroutineScope coroutineScope) {
        return this.factory.create(sepaEmailControl, coroutineScope);
    }
}
