/*
 * Supplies a LoyaltyMapper by passing an Android Context and a CoreConfig to
 * NetworkingModule.provideDisneySubscriptionMapper. The bound type is LoyaltyMapper even though
 * the module method carries a different name. Consumers therefore request LoyaltyMapper to get
 * this object. Each get fetches both dependencies and calls the module again.
 */
package com.zalrelio.contentpartnership.di;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkingModule_ProvideDisneySubscriptionMapperFactory implements Factory<LoyaltyMapper> {
    private final NetworkingModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CoreConfig> coreConfigProvider;

    public NetworkingModule_ProvideDisneySubscriptionMapperFactory(NetworkingModule module,
            Provider<Context> contextProvider, Provider<CoreConfig> coreConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreConfigProvider = coreConfigProvider;
    }

    @Override
    public LoyaltyMapper get() {
        // Context is resolved before CoreConfig, matching the module method's parameter order, and
        // the result is not cached here.
        return provideDisneySubscriptionMapper(module, contextProvider.get(), coreConfigProvider.get());
    }

    public static NetworkingModule_ProvideDisneySubscriptionMapperFactory create(NetworkingModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<CoreConfig> coreConfigProvider) {
        // Both javax.inject providers are wrapped into Dagger providers so either create overload
        // yields the same stored field types.
        return new NetworkingModule_ProvideDisneySubscriptionMapperFactory(module,
                Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(coreConfigProvider));
    }

    public static NetworkingModule_ProvideDisneySubscriptionMapperFactory create(
            NetworkingModule module, Provider<Context> contextProvider,
            Provider<CoreConfig> coreConfigProvider) {
        return new NetworkingModule_ProvideDisneySubscriptionMapperFactory(module, contextProvider, coreConfigProvider);
    }

    public static LoyaltyMapper provideDisneySubscriptionMapper(NetworkingModule instance,
            Context context, CoreConfig coreConfig) {
        // A null mapper from the module becomes a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideDisneySubscriptionMapper(context, coreConfig));
    }
}
