/*
 * Supplies AddressUseCase objects, each built around a ProfileDataSource. The factory holds just
 * the provider. get resolves it on every call and passes the result to newInstance, which
 * constructs the use case and can also be called directly with an existing data source.
 */
package eu.solratec.schwarz.payments.domain.usecase.address;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;
import javax.inject.Provider;

public final class AddressUseCaseFactory implements Factory<AddressUseCase> {
    private final Provider<ProfileDataSource> dataSourceProvider;

    public AddressUseCaseFactory(Provider<ProfileDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static AddressUseCaseFactory create(Provider<ProfileDataSource> dataSourceProvider) {
        return new AddressUseCaseFactory(dataSourceProvider);
    }

    public static AddressUseCase newInstance(ProfileDataSource dataSource) {
        return new AddressUseCase(dataSource);
    }

    @Override
    public AddressUseCase get() {
        return newInstance(dataSourceProvider.get());
    }
}
