/*
 * Dagger factory that builds a ProfileUseCase from a ProfileDataSource resolved through a
 * provider. create wraps the provider, and newInstance builds directly from an already resolved
 * source.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;

public final class EnrollmentStoreUseCaseFactory implements dagger.internal.Factory<ProfileUseCase> {
    private final javax.inject.Provider<ProfileDataSource> provider;

    public EnrollmentStoreUseCaseFactory(javax.inject.Provider<ProfileDataSource> provider) {
        this.provider = provider;
    }

    public static EnrollmentStoreUseCaseFactory create(javax.inject.Provider<ProfileDataSource> provider) {
        return new EnrollmentStoreUseCaseFactory(provider);
    }

    public static ProfileUseCase newInstance(ProfileDataSource profileDataSource) {
        return new ProfileUseCase(profileDataSource);
    }

    @Override
    public ProfileUseCase get() {
        // Asks the provider for a data source and constructs a new ProfileUseCase on every call,
        // so this factory caches nothing.
        return newInstance(this.provider.get());
    }
}
