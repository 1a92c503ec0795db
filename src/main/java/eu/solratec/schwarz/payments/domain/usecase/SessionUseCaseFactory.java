/*
 * Supplies GetCachedDataUseCase objects built around an AccountDataSource. Only the provider is
 * stored. Each get resolves the data source afresh and passes it to newInstance, which constructs
 * a new use case and can also be called directly.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.datasource.AccountDataSource;
import javax.inject.Provider;

public final class SessionUseCaseFactory implements Factory<GetCachedDataUseCase> {
    private final Provider<AccountDataSource> sourceProvider;

    public SessionUseCaseFactory(Provider<AccountDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SessionUseCaseFactory create(Provider<AccountDataSource> sourceProvider) {
        return new SessionUseCaseFactory(sourceProvider);
    }

    public static GetCachedDataUseCase newInstance(AccountDataSource source) {
        return new GetCachedDataUseCase(source);
    }

    @Override
    public GetCachedDataUseCase get() {
        return newInstance(sourceProvider.get());
    }
}
