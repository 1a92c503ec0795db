/*
 * Produces the configured Retrofit from a Retrofit.Builder, an Environment and a base URL String
 * through NetworkModule.provideRetrofit. Its output is the Retrofit that PaymentMethodsApiProvider
 * and ProfileApiProvider take, so it ends the Builder chain. The three inputs come from separate
 * providers and are resolved in get() in the module's parameter order.
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.data.environments.Environment;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link Retrofit}
 * Accepts {@link Retrofit.Builder}, {@link Environment} and String as parameters
 * Uses {@link NetworkModule#provideRetrofit(Retrofit.Builder, Environment, String)} for the provision itself
 */
public final class RetrofitProvider implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<Retrofit.Builder> builderProvider;

    private final Provider<Environment> environmentSupplierProvider;

    /**
     * Supplies the base URL as a plain String. Because of that, which URL arrives is fixed only by
     * the Provider<String> passed to create or the constructor; the type cannot tell one string
     * from another.
     */
    private final Provider<String> baseUrlProvider;

    public RetrofitProvider(NetworkModule module,
                            Provider<Retrofit.Builder> builderProvider,
                            Provider<Environment> environmentSupplierProvider,
                            Provider<String> baseUrlProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.environmentSupplierProvider = environmentSupplierProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // Builder, Environment and base URL are resolved in that order on each call, and the
        // module builds the result afresh.
        return provideRetrofit(module, builderProvider.get(), environmentSupplierProvider.get(), baseUrlProvider.get());
    }

    public static RetrofitProvider create(NetworkModule module,
                                          Provider<Retrofit.Builder> builderProvider,
                                          Provider<Environment> environmentSupplierProvider,
                                          Provider<String> baseUrlProvider) {
        return new RetrofitProvider(module, builderProvider, environmentSupplierProvider, baseUrlProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance,
                                           Retrofit.Builder builder,
                                           Environment environment,
                                           String baseUrl) {
        // A null Retrofit from the module becomes a NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(builder, environment, baseUrl));
    }

}
