package eu.solratec.schwarz.payments.di;

import com.squareup.moshi.Moshi;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of {@link Moshi}
 * Uses {@link NetworkModule#provideMoshi()} for the provision itself
 */
public final class MoshiProvider implements Factory<Moshi> {
    private final NetworkModule module;

    public MoshiProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Moshi get() {
        return provideMoshi(module);
    }

    public static MoshiProvider create(NetworkModule module) {
        return new MoshiProvider(module);
    }

    /**
     * The module builds the Moshi instance; the result passes through Preconditions.d.
     */
    public static Moshi provideMoshi(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
    }
}
