package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.o0;

/**
 * Adapts CheckEmailPresenterFactory to the PresenterFactory interface that the fragment holds.
 */
public final class CheckEmailPresenterProvider implements CheckEmailPresenter.PresenterFactory {
    private final CheckEmailPresenterFactory factory;

    public CheckEmailPresenterProvider(CheckEmailPresenterFactory checkEmailPresenterFactory) {
        this.factory = checkEmailPresenterFactory;
    }

    /**
     * Wraps one adapter instance, so every caller of this provider gets the same object.
     */
    public static Provider create(CheckEmailPresenterFactory checkEmailPresenterFactory) {
        return InstanceFactory.a(new CheckEmailPresenterProvider(checkEmailPresenterFactory));
    }

    @Override // eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailPresenter.PresenterFactory
    public CheckEmailPresenter create(CheckEmailView sepaEmailControl, o0 coroutineScope) {
        return this.factory.create(sepaEmailControl, coroutineScope);
    }
}
