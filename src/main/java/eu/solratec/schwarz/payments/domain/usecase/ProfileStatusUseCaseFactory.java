/*
 * Creates GetAccountUseCase2 objects around a ProfileDataSource. The constructor and create only
 * store the provider. get resolves it on each call and passes it to newInstance, so every get
 * returns a newly constructed use case. Whether the data source itself is shared depends on how
 * the provider is bound.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;
import javax.inject.Provider;

public final class ProfileStatusUseCaseFactory implements Factory<GetAccountUseCase2> {
    private final Provider<ProfileDataSource> dataSourceProvider;

    public ProfileStatusUseCaseFactory(Provider<ProfileDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ProfileStatusUseCaseFactory create(Provider<ProfileDataSource> dataSourceProvider) {
        return new ProfileStatusUseCaseFactory(dataSourceProvider);
    }

    public static GetAccountUseCase2 newInstance(ProfileDataSource dataSource) {
        return new GetAccountUseCase2(dataSource);
    }

    @Override
    public GetAccountUseCase2 get() {
        return newInstance(dataSourceProvider.get());
    }
}
