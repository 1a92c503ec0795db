/*
 * Dagger factory that yields the concrete XtraFeaturesManagerImpl type from
 * CommonModule.provideXtraFeaturesManager, given a Context and a GetBuildFlavorUseCase. Both
 * dependencies stay behind providers until get() runs. get() then resolves the Context first and
 * the use case second, and calls the module method on every invocation. A neighbouring factory
 * exposes the XtraFeaturesManager type from a different module method.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl;
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory implementation for providing XtraFeaturesManagerImpl.
 */
public final class CommonModule_ProvideXtraFeaturesManagerFactory implements Factory<XtraFeaturesManagerImpl> {
    private final CommonModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the build-flavor use case passed as the module method's second argument.
     */
    private final Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider;

    public CommonModule_ProvideXtraFeaturesManagerFactory(CommonModule module,
                                                          Provider<Context> contextProvider,
                                                          Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.getBuildFlavorUseCaseProvider = getBuildFlavorUseCaseProvider;
    }

    @Override
    public XtraFeaturesManagerImpl get() {
        // Arguments are evaluated left to right, so the Context provider is called before the use
        // case provider. If the first throws, the second is never asked.
        return provideXtraFeaturesManager(module, contextProvider.get(), getBuildFlavorUseCaseProvider.get());
    }

    public static XtraFeaturesManagerImpl provideXtraFeaturesManager(CommonModule module, Context context,
                                                                     GetBuildFlavorUseCase buildFlavorUseCase) {
        // A null result from the module makes checkNotNullFromProvides throw a
        // NullPointerException before any dependent sees it.
        return Preconditions.checkNotNullFromProvides(module.provideXtraFeaturesManager(
                context,
                buildFlavorUseCase));
    }

    public static CommonModule_ProvideXtraFeaturesManagerFactory create(CommonModule module,
                                                                        final javax.inject.Provider<Context> contextProvider,
                                                                        final javax.inject.Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider) {
        // Both javax.inject providers are wrapped as Dagger providers, in the same order the
        // constructor expects.
        return new CommonModule_ProvideXtraFeaturesManagerFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(getBuildFlavorUseCaseProvider));
    }

    public static CommonModule_ProvideXtraFeaturesManagerFactory create(CommonModule module,
                                                                        Provider<Context> contextProvider,
                                                                        Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider) {
        // Passes the Dagger providers through unchanged.
        return new CommonModule_ProvideXtraFeaturesManagerFactory(module, contextProvider, getBuildFlavorUseCaseProvider);
    }
}
