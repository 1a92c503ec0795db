/*
 * Dagger factory that produces a CidaasClientIdHelper by handing a Context to
 * CommonModule.provideCidaasClientHelper. Nothing is resolved at construction; get() pulls the
 * Context and calls the module method each time. Whether the same helper comes back depends on the
 * module.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.common.auth.CidaasClientIdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory implementation for providing CidaasClientIdHelper.
 */

public final class CommonModule_ProvideCidaasClientHelperFactory implements Factory<CidaasClientIdHelper> {
    private final CommonModule module;

    private final Provider<Context> contextProvider;

    public CommonModule_ProvideCidaasClientHelperFactory(CommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CidaasClientIdHelper get() {
        // The Context comes from its provider on every get(), so the factory itself holds no built
        // helper.
        return provideCidaasClientHelper(module, contextProvider.get());
    }

    public static CidaasClientIdHelper provideCidaasClientHelper(CommonModule module, Context context) {
        // A null helper from the module triggers a NullPointerException from
        // checkNotNullFromProvides rather than being injected.
        return Preconditions.checkNotNullFromProvides(module.provideCidaasClientHelper(context));
    }

    public static CommonModule_ProvideCidaasClientHelperFactory create(CommonModule module,
                                                                       final javax.inject.Provider<Context> contextProvider) {
        // Converts the javax.inject.Provider into Dagger's Provider type so the single constructor
        // can accept it.
        return new CommonModule_ProvideCidaasClientHelperFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static CommonModule_ProvideCidaasClientHelperFactory create(CommonModule module,
                                                                       Provider<Context> contextProvider) {
        return new CommonModule_ProvideCidaasClientHelperFactory(module, contextProvider);
    }
}
