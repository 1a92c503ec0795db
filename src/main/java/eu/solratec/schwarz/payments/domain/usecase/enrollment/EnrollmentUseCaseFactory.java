/*
 * Dagger factory for ProfileValidationUseCase, fed by a ProfileDataSource provider. create and
 * newInstance are static entry points: one wraps the provider, the other takes a resolved source.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;

public final class EnrollmentUseCaseFactory implements dagger.internal.Factory<ProfileValidationUseCase> {
    private final javax.inject.Provider<ProfileDataSource> provider;

    public EnrollmentUseCaseFactory(javax.inject.Provider<ProfileDataSource> provider) {
        this.provider = provider;
    }

    public static EnrollmentUseCaseFactory create(javax.inject.Provider<ProfileDataSource> provider) {
        return new EnrollmentUseCaseFactory(provider);
    }

    public static ProfileValidationUseCase newInstance(ProfileDataSource profileDataSource) {
        return new ProfileValidationUseCase(profileDataSource);
    }

    @Override
    public ProfileValidationUseCase get() {
        // Each call pulls the source from the provider again and returns a fresh
        // ProfileValidationUseCase, so instances are never shared here.
        return newInstance(this.provider.get());
    }
}
