/*
 * Dagger factory returning a fresh ObserveLoginStateUseCase per get call, each wrapping a login
 * state source from the stored provider.
 */
package dorvatix.chargepoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.consent.LoginStateSource;

public final class ServiceFactory implements Factory<ObserveLoginStateUseCase> {
    public final Provider<? extends LoginStateSource> provider;

    public ServiceFactory(dagger.internal.Provider<? extends LoginStateSource> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final ObserveLoginStateUseCase get() {
        // No caching here; whether the source is shared depends on the provider.
        LoginStateSource loginStateSource = this.provider.get();
        return new ObserveLoginStateUseCase(loginStateSource);
    }
}
