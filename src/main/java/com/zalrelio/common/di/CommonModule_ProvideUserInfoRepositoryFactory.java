/*
 * Dagger factory that supplies a UserInfoRepository by giving a Context to
 * CommonModule.provideUserInfoRepository. get() resolves the Context and calls the module method
 * each time it is invoked. Any sharing of a single repository depends on the module.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.common.account.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for UserInfoRepository.
 */

public final class CommonModule_ProvideUserInfoRepositoryFactory implements Factory<UserInfoRepository> {
    private final CommonModule module;

    private final Provider<Context> contextProvider;

    public CommonModule_ProvideUserInfoRepositoryFactory(CommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserInfoRepository get() {
        // The Context provider is read per call, so the factory holds no repository of its own.
        return provideUserInfoRepository(module, contextProvider.get());
    }

    public static UserInfoRepository provideUserInfoRepository(CommonModule module, Context context) {
        // If the module returns null, checkNotNullFromProvides raises a NullPointerException
        // instead of injecting null.
        return Preconditions.checkNotNullFromProvides(module.provideUserInfoRepository(context));
    }

    public static CommonModule_ProvideUserInfoRepositoryFactory create(CommonModule module,
                                                                       final javax.inject.Provider<Context> contextProvider) {
        // Turns the javax.inject.Provider into a Dagger Provider, then uses the common
        // constructor.
        return new CommonModule_ProvideUserInfoRepositoryFactory(module, Providers.asDaggerProvider(contextProvider));
    }

    public static CommonModule_ProvideUserInfoRepositoryFactory create(CommonModule module,
                                                                       Provider<Context> contextProvider) {
        return new CommonModule_ProvideUserInfoRepositoryFactory(module, contextProvider);
    }
}
