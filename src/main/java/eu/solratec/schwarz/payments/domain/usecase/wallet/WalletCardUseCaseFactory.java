/*
 * Dagger factory that builds WalletValidationUseCaseImpl from an AccountDataSource provider and an
 * AppEnvironmentInfo provider. The constructor and create take the account source first, the same
 * order newInstance expects.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet;

import eu.solratec.schwarz.payments.data.datasource.AccountDataSource;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;

public final class WalletCardUseCaseFactory implements dagger.internal.Factory<WalletValidationUseCaseImpl> {
    private final javax.inject.Provider<AppEnvironmentInfo> requirementsProvider;
    private final javax.inject.Provider<AccountDataSource> provider;

    public WalletCardUseCaseFactory(javax.inject.Provider<AccountDataSource> provider, javax.inject.Provider<AppEnvironmentInfo> requirementsProvider) {
        this.provider = provider;
        // Field declaration order differs from assignment order here, which has no effect;
        // swapping the two constructor arguments in callers would, since both are provider types
        // and would still compile.
        this.requirementsProvider = requirementsProvider;
    }

    public static WalletCardUseCaseFactory create(javax.inject.Provider<AccountDataSource> provider, javax.inject.Provider<AppEnvironmentInfo> requirementsProvider) {
        return new WalletCardUseCaseFactory(provider, requirementsProvider);
    }

    public static WalletValidationUseCaseImpl newInstance(AccountDataSource accountDataSource, AppEnvironmentInfo appEnvironmentInfo) {
        return new WalletValidationUseCaseImpl(accountDataSource, appEnvironmentInfo);
    }

    @Override
    public WalletValidationUseCaseImpl get() {
        // Fetches both dependencies on every call and constructs a new
        // WalletValidationUseCaseImpl, so results are not shared.
        return newInstance(this.provider.get(), this.requirementsProvider.get());
    }
}
