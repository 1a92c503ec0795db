/*
 * Supplies ProfileApi by handing a Retrofit instance to NetworkModule.provideProfileApi. It has
 * the same shape as PaymentMethodsApiProvider but serves the profile API.
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.data.api.profile.ProfileApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link ProfileApi}
 * Accepts {@link Retrofit} as parameter
 * Uses {@link NetworkModule#provideProfileApi(Retrofit)} for the provision itself
 */
public final class ProfileApiProvider implements Factory<ProfileApi> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProfileApiProvider(NetworkModule module,
                              Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ProfileApi get() {
        // The Retrofit is resolved on each call and nothing is cached here.
        return provideProfileApi(module, retrofitProvider.get());
    }

    /**
     * Static factory equivalent to the constructor. Its parameter is named retrofit but is the
     * Provider, which is only resolved later in get().
     */
    public static ProfileApiProvider create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new ProfileApiProvider(module, retrofit);
    }

    public static ProfileApi provideProfileApi(NetworkModule instance,
                                               Retrofit retrofit) {
        // A null ProfileApi from the module is turned into NullPointerException rather than
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
    }
}
