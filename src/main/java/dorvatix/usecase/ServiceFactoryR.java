/*
 * Dagger factory holding a dagger.internal.Provider. Each get call builds a new
 * IsUserLoggedInUseCase from provider.get() cast to LoginRepository.
 */
package dorvatix.usecase;

import javax.inject.Provider;

import dorvatix.repository.LoginRepository;

public final class ServiceFactoryR implements dagger.internal.Factory {

    public final Provider provider;

    public ServiceFactoryR(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new IsUserLoggedInUseCase((LoginRepository) provider.get());
    }

}
