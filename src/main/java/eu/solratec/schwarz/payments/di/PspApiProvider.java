package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.data.api.psp.PspApi;
import retrofit2.Retrofit;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link PspApi}
 * Accepts {@link Retrofit} as parameter
 * Uses {@link NetworkModule#providePspApi(Retrofit)} for the provision itself
 */
public abstract class PspApiProvider implements Factory<PspApi> {

    /**
     * Only the static path exists because the class is abstract. The result passes through
     * Preconditions.d.
     */
    public static PspApi providePspApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.providePspApi(retrofit));
    }

}
