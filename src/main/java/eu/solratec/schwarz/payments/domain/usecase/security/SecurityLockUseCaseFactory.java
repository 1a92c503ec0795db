/*
 * Dagger factory producing ChangePinUseCase from a ProfileDataSource provider. create wraps the
 * provider, while newInstance accepts an already resolved data source.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;

public final class SecurityLockUseCaseFactory implements dagger.internal.Factory<ChangePinUseCase> {
    private final javax.inject.Provider<ProfileDataSource> provider;

    public SecurityLockUseCaseFactory(javax.inject.Provider<ProfileDataSource> provider) {
        this.provider = provider;
    }

    public static SecurityLockUseCaseFactory create(javax.inject.Provider<ProfileDataSource> provider) {
        return new SecurityLockUseCaseFactory(provider);
    }

    public static ChangePinUseCase newInstance(ProfileDataSource profileDataSource) {
        return new ChangePinUseCase(profileDataSource);
    }

    @Override
    public ChangePinUseCase get() {
        // Resolves the data source and constructs a new ChangePinUseCase per call; nothing is
        // cached.
        return newInstance(this.provider.get());
    }
}
