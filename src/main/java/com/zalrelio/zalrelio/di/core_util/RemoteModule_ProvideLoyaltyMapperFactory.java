/*
 * Provides a LoyaltyMpCouponsMapper to Dagger from a Context and an MPHeadersInterceptor, both
 * supplied by providers. get() resolves both providers, in that order, and passes them with the
 * stored RemoteModule to the static provide method, which throws if the module returns null. The
 * create overloads let callers pass either javax.inject providers, which are wrapped, or Dagger
 * providers, which are stored directly.
 */
package com.zalrelio.zalrelio.di.core_util;

import android.content.Context;

import com.zalrelio.zalrelio.utils.LoyaltyMpCouponsMapper;
import com.zalrelio.marketplace.network.implementation.MPHeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoteModule_ProvideLoyaltyMapperFactory implements Factory<LoyaltyMpCouponsMapper> {
    private final RemoteModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the interceptor handed to the module alongside the Context; its binding must exist
     * in the same graph.
     */
    private final Provider<MPHeadersInterceptor> mPHeadersInterceptorProvider;

    public RemoteModule_ProvideLoyaltyMapperFactory(RemoteModule module,
                                                    Provider<Context> contextProvider,
                                                    Provider<MPHeadersInterceptor> mPHeadersInterceptorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mPHeadersInterceptorProvider = mPHeadersInterceptorProvider;
    }

    @Override
    public LoyaltyMpCouponsMapper get() {
        // Context is resolved before the interceptor, so if both bindings fail, the Context
        // failure is the one reported.
        return provideLoyaltyMapper(module, contextProvider.get(), mPHeadersInterceptorProvider.get());
    }

    public static LoyaltyMpCouponsMapper provideLoyaltyMapper(RemoteModule instance,
                                                              Context context,
                                                              MPHeadersInterceptor mPHeadersInterceptor) {
        // The module receives both dependencies as resolved objects, and a null mapper becomes a
        // NullPointerException instead of an injected null.
        return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyMapper(context, mPHeadersInterceptor));
    }

    public static RemoteModule_ProvideLoyaltyMapperFactory create(RemoteModule module,
                                                                  javax.inject.Provider<Context> contextProvider,
                                                                  javax.inject.Provider<MPHeadersInterceptor> mPHeadersInterceptorProvider) {
        // Each javax.inject provider is wrapped separately, so the two arguments may come from
        // different sources.
        return new RemoteModule_ProvideLoyaltyMapperFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(mPHeadersInterceptorProvider));
    }

    public static RemoteModule_ProvideLoyaltyMapperFactory create(RemoteModule module,
                                                                  Provider<Context> contextProvider,
                                                                  Provider<MPHeadersInterceptor> mPHeadersInterceptorProvider) {
        // Used when Dagger providers already exist, avoiding an extra wrapping layer.
        return new RemoteModule_ProvideLoyaltyMapperFactory(module, contextProvider, mPHeadersInterceptorProvider);
    }
}
