/*
 * Dagger factory that builds a new ObserveStampcardUseCase on every get call, from a log source
 * drawn fresh from the provider.
 */
package dorvatix.chargepoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.consent.ChargeLogProviderFactory;
import dorvatix.consent.ChargeLogSource;

public final class HandlerFactory implements Factory<ObserveStampcardUseCase> {
    public final Provider<? extends ChargeLogSource> provider;

    public HandlerFactory(ChargeLogProviderFactory provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final ObserveStampcardUseCase get() {
        // Drawn per call, so whether the source is shared is left to the provider.
        ChargeLogSource chargeLogSource = this.provider.get();
        return new ObserveStampcardUseCase(chargeLogSource);
    }
}
