/*
 * Builds PaymentMethodsMapperImpl objects from a card response mapper provider and a SEPA response
 * mapper provider. The factory stores both providers, and get resolves them and passes the results
 * to newInstance, which calls the mapper's constructor.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsMapperImpl_Factory implements Factory<PaymentMethodsMapperImpl> {

    private final Provider<CardResponseMapper> cardResponseMapperProvider;

    private final Provider<SepaResponseMapper> sepaResponseMapperProvider;

    /**
     * Only keeps the providers; neither mapper is requested until get runs.
     */
    public PaymentMethodsMapperImpl_Factory(Provider<CardResponseMapper> cardResponseMapperProvider, Provider<SepaResponseMapper> sepaResponseMapperProvider) {
        this.cardResponseMapperProvider = cardResponseMapperProvider;
        this.sepaResponseMapperProvider = sepaResponseMapperProvider;
    }

    @Override
    public PaymentMethodsMapperImpl get() {
        // Both providers are asked again per call, card mapper first and SEPA mapper second, in
        // newInstance's order.
        return newInstance(cardResponseMapperProvider.get(), sepaResponseMapperProvider.get());
    }

    /**
     * Each call creates a separate factory, unlike the dependency-free factories that share one
     * holder instance.
     */
    public static PaymentMethodsMapperImpl_Factory create(Provider<CardResponseMapper> cardResponseMapperProvider, Provider<SepaResponseMapper> sepaResponseMapperProvider) {
        return new PaymentMethodsMapperImpl_Factory(cardResponseMapperProvider, sepaResponseMapperProvider);
    }

    public static PaymentMethodsMapperImpl newInstance(CardResponseMapper cardResponseMapper, SepaResponseMapper sepaResponseMapper) {
        return new PaymentMethodsMapperImpl(cardResponseMapper, sepaResponseMapper);
    }
}
