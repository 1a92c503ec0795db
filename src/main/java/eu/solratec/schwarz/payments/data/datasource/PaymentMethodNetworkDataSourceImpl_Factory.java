/*
 * Builds PaymentMethodNetworkDataSourceImpl objects for Dagger from six providers: the payment
 * methods API, the tender and session data providers, the two mappers and Moshi. The constructor
 * and create only store the providers, and nothing is resolved until get. get pulls one value from
 * each provider and passes them to newInstance. newInstance calls the data source constructor
 * directly, so code that already holds the six dependencies can skip the providers.
 */
package eu.solratec.schwarz.payments.data.datasource;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi;
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapper;
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaPaymentLimitResponseMapper;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

import javax.inject.Provider;

public final class PaymentMethodNetworkDataSourceImpl_Factory implements Factory<PaymentMethodNetworkDataSourceImpl> {

    private final Provider<PaymentMethodsApi> paymentMethodsApiProvider;

    private final Provider<SchwarzPayTenderProvider> tenderProvider;

    private final Provider<SchwarzPaySessionDataProvider> sessionDataProvider;

    private final Provider<PaymentMethodsMapper> paymentMethodsMapperProvider;

    private final Provider<SepaPaymentLimitResponseMapper> sepaLimitMapperProvider;

    private final Provider<Moshi> moshiProvider;

    /**
     * Keeps the providers unresolved, so building the factory triggers no lookups; each dependency
     * is requested only when get runs.
     */
    public PaymentMethodNetworkDataSourceImpl_Factory(
            Provider<PaymentMethodsApi> paymentMethodsApiProvider,
            Provider<SchwarzPayTenderProvider> tenderProvider,
            Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
            Provider<PaymentMethodsMapper> paymentMethodsMapperProvider,
            Provider<SepaPaymentLimitResponseMapper> sepaLimitMapperProvider,
            Provider<Moshi> moshiProvider) {
        this.paymentMethodsApiProvider = paymentMethodsApiProvider;
        this.tenderProvider = tenderProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.paymentMethodsMapperProvider = paymentMethodsMapperProvider;
        this.sepaLimitMapperProvider = sepaLimitMapperProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public PaymentMethodNetworkDataSourceImpl get() {
        // Every call asks all six providers again, so whether two data sources share a dependency
        // depends only on what each provider returns. The values are passed in newInstance's
        // parameter order, which mirrors the fields.
        return newInstance(
                paymentMethodsApiProvider.get(),
                tenderProvider.get(),
                sessionDataProvider.get(),
                paymentMethodsMapperProvider.get(),
                sepaLimitMapperProvider.get(),
                moshiProvider.get());
    }

    /**
     * Static entry point that simply wraps the constructor, returning a new factory on every call
     * rather than a shared one.
     */
    public static PaymentMethodNetworkDataSourceImpl_Factory create(
            Provider<PaymentMethodsApi> paymentMethodsApiProvider,
            Provider<SchwarzPayTenderProvider> tenderProvider,
            Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
            Provider<PaymentMethodsMapper> paymentMethodsMapperProvider,
            Provider<SepaPaymentLimitResponseMapper> sepaLimitMapperProvider,
            Provider<Moshi> moshiProvider) {
        return new PaymentMethodNetworkDataSourceImpl_Factory(paymentMethodsApiProvider, tenderProvider, sessionDataProvider, paymentMethodsMapperProvider, sepaLimitMapperProvider, moshiProvider);
    }

    /**
     * Bypasses the providers entirely: the six arguments go straight to the data source
     * constructor in the same order, so the caller owns choosing and reusing them.
     */
    public static PaymentMethodNetworkDataSourceImpl newInstance(
            PaymentMethodsApi paymentMethodsApi,
            SchwarzPayTenderProvider tenderProvider,
            SchwarzPaySessionDataProvider sessionDataProvider,
            PaymentMethodsMapper paymentMethodsMapper,
            SepaPaymentLimitResponseMapper sepaLimitMapper,
            Moshi moshi) {
        return new PaymentMethodNetworkDataSourceImpl(paymentMethodsApi, tenderProvider, sessionDataProvider, paymentMethodsMapper, sepaLimitMapper, moshi);
    }
}
