/*
 * Supplies retrofit2 Converter.Factory values for injection by asking NetworkModule to build one
 * from a Moshi instance. The result has the type that RetrofitBuilderProvider takes as its
 * converter argument.
 */
package eu.solratec.schwarz.payments.di;

import com.squareup.moshi.Moshi;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Converter;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link Converter.Factory}
 * Accepts {@link Moshi} as parameter
 * Uses {@link NetworkModule#provideMoshiConverterFactory(Moshi)} for the provision itself
 */
public final class ConverterFactoryProvider implements Factory<Converter.Factory> {
        /**
         * Module whose provideMoshiConverterFactory does the real work; it is set once and never
         * reassigned.
         */
        private final NetworkModule module;

        private final Provider<Moshi> moshiProvider;

        public ConverterFactoryProvider(NetworkModule module,
                        Provider<Moshi> moshiProvider) {
                this.module = module;
                this.moshiProvider = moshiProvider;
        }

        @Override
        public Converter.Factory get() {
                // A Moshi is pulled from the provider on every call and the module is asked again,
                // so this class caches nothing itself.
                return provideConverterFactory(module, moshiProvider.get());
        }

        public static ConverterFactoryProvider create(NetworkModule module,
                        Provider<Moshi> moshiProvider) {
                return new ConverterFactoryProvider(module, moshiProvider);
        }

        public static Converter.Factory provideConverterFactory(NetworkModule instance, Moshi moshi) {
                // checkNotNullFromProvides throws NullPointerException when the module returns
                // null, so a null factory is never handed out.
                return Preconditions.checkNotNullFromProvides(instance.provideMoshiConverterFactory(moshi));
        }
}
