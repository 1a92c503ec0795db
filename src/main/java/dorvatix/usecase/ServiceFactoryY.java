/*
 * Dagger factory where each get call builds a new ChargePointsFlowUseCase from provider.get() cast
 * to PreferenceSource.
 */
package dorvatix.usecase;

import javax.inject.Provider;

import dorvatix.repository.PreferenceSource;

public final class ServiceFactoryY implements dagger.internal.Factory {

    public final Provider provider;

    public ServiceFactoryY(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new ChargePointsFlowUseCase((PreferenceSource) provider.get());
    }

}
