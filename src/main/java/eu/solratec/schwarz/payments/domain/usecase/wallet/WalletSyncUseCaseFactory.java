/*
 * Dagger factory for WalletStatusUseCaseImpl, backed by a ProfileDataSource provider. create wraps
 * the provider; newInstance builds from a data source already in hand.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet;

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource;

public final class WalletSyncUseCaseFactory implements dagger.internal.Factory<WalletStatusUseCaseImpl> {
    private final javax.inject.Provider<ProfileDataSource> provider;

    public WalletSyncUseCaseFactory(javax.inject.Provider<ProfileDataSource> provider) {
        this.provider = provider;
    }

    public static WalletSyncUseCaseFactory create(javax.inject.Provider<ProfileDataSource> provider) {
        return new WalletSyncUseCaseFactory(provider);
    }

    public static WalletStatusUseCaseImpl newInstance(ProfileDataSource profileDataSource) {
        return new WalletStatusUseCaseImpl(profileDataSource);
    }

    @Override
    public WalletStatusUseCaseImpl get() {
        // Pulls the data source on each call and returns a newly constructed
        // WalletStatusUseCaseImpl every time.
        return newInstance(this.provider.get());
    }
}
