/*
 * Supplies PaymentMethodsApi by passing a Retrofit instance to
 * NetworkModule.providePaymentMethodsApi. Retrofit is the type RetrofitProvider produces. As in
 * the other factories here, get() resolves the dependency, and the static method makes the module
 * call and does the null check.
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link PaymentMethodsApi}
 * Accepts {@link Retrofit} as parameter
 * Uses {@link NetworkModule#providePaymentMethodsApi(Retrofit)} for the provision itself
 */
public final class PaymentMethodsApiProvider implements Factory<PaymentMethodsApi> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public PaymentMethodsApiProvider(NetworkModule module,
                                     Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PaymentMethodsApi get() {
        // Retrofit is requested on every call. Whether the same one is reused depends on how that
        // provider is bound, not on this class.
        return providePaymentMethodsApi(module, retrofitProvider.get());
    }

    public static PaymentMethodsApiProvider create(NetworkModule module,
                                                   Provider<Retrofit> retrofitProvider) {
        return new PaymentMethodsApiProvider(module, retrofitProvider);
    }

    public static PaymentMethodsApi providePaymentMethodsApi(NetworkModule instance,
                                                             Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsApi(retrofit));
    }
}
