/*
 * Dagger factory that makes a new ChargePointsFlowUseCaseImpl on each get call, built on a
 * repository pulled from the provider at that moment.
 */
package dorvatix.chargepoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.consent.ChargeSessionRepository;

public final class SessionHandlerFactory implements Factory<ChargePointsFlowUseCaseImpl> {
    public final Provider<? extends ChargeSessionRepository> provider;

    public SessionHandlerFactory(Provider<? extends ChargeSessionRepository> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final ChargePointsFlowUseCaseImpl get() {
        // Fetched inside get rather than in the constructor, so the provider is asked once per
        // built instance.
        ChargeSessionRepository chargeSessionRepository = this.provider.get();
        return new ChargePointsFlowUseCaseImpl(chargeSessionRepository);
    }
}
