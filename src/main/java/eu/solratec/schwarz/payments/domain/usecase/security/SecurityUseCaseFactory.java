/*
 * Dagger factory building PinValidationUseCase from two providers: one for ProfileDataSource and
 * one for GetPinValidationTokenUseCase. create and the constructor take the data source provider
 * first, and get resolves both before constructing.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;
import eu.solratec.schwarz.payments.domain.usecase.GetPinValidationTokenUseCase;

public final class SecurityUseCaseFactory implements dagger.internal.Factory<PinValidationUseCase> {
    private final javax.inject.Provider<GetPinValidationTokenUseCase> keyProvider;
    private final javax.inject.Provider<ProfileDataSource> provider;

    public SecurityUseCaseFactory(javax.inject.Provider<ProfileDataSource> provider, javax.inject.Provider<GetPinValidationTokenUseCase> keyProvider) {
        this.provider = provider;
        // The fields are declared in the opposite order to these assignments; only parameter order
        // matters, and it must match create's order.
        this.keyProvider = keyProvider;
    }

    public static SecurityUseCaseFactory create(javax.inject.Provider<ProfileDataSource> provider, javax.inject.Provider<GetPinValidationTokenUseCase> keyProvider) {
        return new SecurityUseCaseFactory(provider, keyProvider);
    }

    public static PinValidationUseCase newInstance(ProfileDataSource profileDataSource, GetPinValidationTokenUseCase getPinValidationTokenUseCase) {
        return new PinValidationUseCase(profileDataSource, getPinValidationTokenUseCase);
    }

    @Override
    public PinValidationUseCase get() {
        // Resolves the data source first and the token use case second, matching newInstance's
        // parameter order; both are fetched anew, producing a fresh PinValidationUseCase each
        // call.
        return newInstance(this.provider.get(), this.keyProvider.get());
    }
}
