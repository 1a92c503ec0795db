/*
 * Combines a Converter.Factory and a z instance into a Retrofit.Builder through
 * NetworkModule.provideRetrofitBuilder. It is the middle step of the Retrofit chain these
 * factories form. ConverterFactoryProvider and OkHttpClientProvider produce the types it takes,
 * and RetrofitProvider consumes the Builder it yields.
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.z;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link Retrofit.Builder}
 * Accepts {@link Converter.Factory} and the HTTP client ({@link z}) as parameters
 * Uses {@link NetworkModule#provideRetrofitBuilder(Converter.Factory, z)} for the provision itself
 */
public final class RetrofitBuilderProvider implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    private final Provider<Converter.Factory> converterFactoryProvider;

    /**
     * Supplies the z instance passed as provideRetrofitBuilder's second argument.
     */
    private final Provider<z> okHttpProvider;

    public RetrofitBuilderProvider(NetworkModule module,
                                   Provider<Converter.Factory> converterFactoryProvider,
                                   Provider<z> okHttpProvider) {
        this.module = module;
        this.converterFactoryProvider = converterFactoryProvider;
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public Retrofit.Builder get() {
        // The converter factory is resolved before the z instance, both on every call, and they
        // reach the module in that order.
        return provideRetrofitBuilder(module, converterFactoryProvider.get(), okHttpProvider.get());
    }

    public static RetrofitBuilderProvider create(NetworkModule module,
                                                 Provider<Converter.Factory> converterFactoryProvider,
                                                 Provider<z> okHttpProvider) {
        return new RetrofitBuilderProvider(module, converterFactoryProvider, okHttpProvider);
    }

    public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance,
                                                          Converter.Factory converterFactory,
                                                          z okHttp) {
        // The module's Builder is returned as is, and a null one is rejected with
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(converterFactory, okHttp));
    }
}
