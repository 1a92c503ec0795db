/*
 * Dagger factory that builds PaymentMethodsUseCaseImpl from a PaymentDataSource provider. create
 * wraps the provider; newInstance constructs from a resolved source.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet;

import eu.solratec.schwarz.payments.data.datasource.PaymentDataSource;

public final class WalletUseCaseFactory implements dagger.internal.Factory<PaymentMethodsUseCaseImpl> {
    private final javax.inject.Provider<PaymentDataSource> provider;

    public WalletUseCaseFactory(javax.inject.Provider<PaymentDataSource> provider) {
        this.provider = provider;
    }

    public static WalletUseCaseFactory create(javax.inject.Provider<PaymentDataSource> provider) {
        return new WalletUseCaseFactory(provider);
    }

    public static PaymentMethodsUseCaseImpl newInstance(PaymentDataSource paymentDataSource) {
        return new PaymentMethodsUseCaseImpl(paymentDataSource);
    }

    @Override
    public PaymentMethodsUseCaseImpl get() {
        // Every call resolves the source and constructs a new PaymentMethodsUseCaseImpl.
        return newInstance(this.provider.get());
    }
}
