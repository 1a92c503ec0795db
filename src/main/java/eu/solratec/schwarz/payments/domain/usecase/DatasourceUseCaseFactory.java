/*
 * Supplies DataFetchUseCase objects built around a ProfileDataSource taken from one provider.
 * create and the constructor only store the provider. get resolves it at call time and passes the
 * result to newInstance, which calls the constructor directly, so each get yields a fresh use
 * case.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;
import javax.inject.Provider;

public final class DatasourceUseCaseFactory implements Factory<DataFetchUseCase> {
    private final Provider<ProfileDataSource> dataSourceProvider;

    public DatasourceUseCaseFactory(Provider<ProfileDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static DatasourceUseCaseFactory create(Provider<ProfileDataSource> dataSourceProvider) {
        return new DatasourceUseCaseFactory(dataSourceProvider);
    }

    public static DataFetchUseCase newInstance(ProfileDataSource profileDataSource) {
        return new DataFetchUseCase(profileDataSource);
    }

    @Override
    public DataFetchUseCase get() {
        return newInstance(dataSourceProvider.get());
    }
}
