/*
 * Dagger factory built from a SessionProviderFactory. Each get call builds a new
 * StampcardFlowSource from a fresh provider.get() result cast to SessionProvider.
 */
package dorvatix.usecase;

import javax.inject.Provider;

import dorvatix.repository.SessionProvider;
import dorvatix.repository.SessionProviderFactory;

public final class ServiceFactoryK implements dagger.internal.Factory {

    public final Provider provider;

    public ServiceFactoryK(SessionProviderFactory provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new StampcardFlowSource((SessionProvider) provider.get());
    }

}
