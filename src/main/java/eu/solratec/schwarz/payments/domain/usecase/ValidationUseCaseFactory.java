/*
 * Creates PayProfileUseCase objects around a ProfileDataSource. Construction and create only keep
 * the provider. Every get resolves it and calls newInstance, which runs the PayProfileUseCase
 * constructor, so each call yields a new use case object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;
import javax.inject.Provider;

public final class ValidationUseCaseFactory implements Factory<PayProfileUseCase> {
    private final Provider<ProfileDataSource> dataSourceProvider;

    public ValidationUseCaseFactory(Provider<ProfileDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ValidationUseCaseFactory create(Provider<ProfileDataSource> dataSourceProvider) {
        return new ValidationUseCaseFactory(dataSourceProvider);
    }

    public static PayProfileUseCase newInstance(ProfileDataSource profileDataSource) {
        return new PayProfileUseCase(profileDataSource);
    }

    @Override
    public PayProfileUseCase get() {
        return newInstance(dataSourceProvider.get());
    }
}
