/*
 * Adapts a SepaLaunchPresenterFactory to SepaLaunchPresenterImpl.PresenterFactory for the
 * fragment. The static create wraps one new adapter in Dagger's InstanceFactory, and the resulting
 * Provider returns that same adapter on every get.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SepaLaunchPresenterFactoryProvider implements SepaLaunchPresenterImpl.PresenterFactory {
    private final SepaLaunchPresenterFactory presenterFactory;

    public SepaLaunchPresenterFactoryProvider(SepaLaunchPresenterFactory sepaLaunchPresenterFactory) {
        this.presenterFactory = sepaLaunchPresenterFactory;
    }

    public static Provider create(SepaLaunchPresenterFactory sepaLaunchPresenterFactory) {
        return InstanceFactory.create(new SepaLaunchPresenterFactoryProvider(sepaLaunchPresenterFactory));
    }

    @Override // eu.solratec.schwarz.payments.presentation.security.sepalaunch.SepaLaunchPresenterImpl.PresenterFactory
    public SepaLaunchPresenterImpl create(SepaLaunchView sepaLaunchView, CoroutineScope scope) {
        // Passes the view and scope through unchanged.
        return this.presenterFactory.create(sepaLaunchView, scope);
    }
}
