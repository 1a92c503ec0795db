/*
 * Dagger factory for CoachMarkController. It holds the module and a Context provider, and each
 * get() fetches a Context and asks the module's provideCoachmark for a controller. A null result
 * is rejected before it is returned. The two create overloads accept a javax.inject or a Dagger
 * Provider.
 */
package com.zalrelio.zalrelio.coachmark;

import android.content.Context;

import com.zalrelio.util.coachmark.CoachMarkController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoachmarkModule_ProvideCoachmarkFactory implements Factory<CoachMarkController> {
    private final CoachmarkModule module;

    private final Provider<Context> contextProvider;

    public CoachmarkModule_ProvideCoachmarkFactory(CoachmarkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CoachMarkController get() {
        // Nothing is cached; every get() makes a fresh Context lookup and a fresh module call.
        return provideCoachmark(module, contextProvider.get());
    }

    public static CoachmarkModule_ProvideCoachmarkFactory create(CoachmarkModule module, javax.inject.Provider<Context> contextProvider) {
        // A javax.inject provider is adapted through Providers.asDaggerProvider before it is
        // stored.
        return new CoachmarkModule_ProvideCoachmarkFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static CoachmarkModule_ProvideCoachmarkFactory create(CoachmarkModule module, Provider<Context> contextProvider) {
        return new CoachmarkModule_ProvideCoachmarkFactory(module, contextProvider);
    }

    /**
     * Static so callers can skip the factory. The module's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static CoachMarkController provideCoachmark(CoachmarkModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoachmark(context));
    }
}
