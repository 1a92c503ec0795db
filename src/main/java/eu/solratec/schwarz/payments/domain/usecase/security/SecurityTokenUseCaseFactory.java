/*
 * Dagger factory that creates PinEntryUseCase from a ProfileDataSource provider. create holds the
 * provider; newInstance builds straight from a resolved data source.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;

public final class SecurityTokenUseCaseFactory implements dagger.internal.Factory<PinEntryUseCase> {
    private final javax.inject.Provider<ProfileDataSource> provider;

    public SecurityTokenUseCaseFactory(javax.inject.Provider<ProfileDataSource> provider) {
        this.provider = provider;
    }

    public static SecurityTokenUseCaseFactory create(javax.inject.Provider<ProfileDataSource> provider) {
        return new SecurityTokenUseCaseFactory(provider);
    }

    public static PinEntryUseCase newInstance(ProfileDataSource profileDataSource) {
        return new PinEntryUseCase(profileDataSource);
    }

    @Override
    public PinEntryUseCase get() {
        // The provider is queried each time, so every call yields a separate PinEntryUseCase.
        return newInstance(this.provider.get());
    }
}
