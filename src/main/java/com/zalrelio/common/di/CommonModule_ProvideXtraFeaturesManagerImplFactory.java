/*
 * Dagger factory whose get() returns the XtraFeaturesManager type from the core.common.api
 * package, built by CommonModule.provideXtraFeaturesManagerImpl from a Context and a
 * GetBuildFlavorUseCase. It needs the same two dependencies as the factory for
 * XtraFeaturesManagerImpl, but the module method and bound type differ. Each get() resolves both
 * providers afresh and calls the module again, so reuse depends on the module.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.core.common.api.XtraFeaturesManager;
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory implementation for providing XtraFeaturesManager.
 */
public final class CommonModule_ProvideXtraFeaturesManagerImplFactory implements Factory<XtraFeaturesManager> {
    private final CommonModule module;

    private final Provider<Context> contextProvider;

    /**
     * Holds the build-flavor use case provider, read lazily in get() and passed as the module
     * method's second argument.
     */
    private final Provider<GetBuildFlavorUseCase> buildFlavorUseCaseProvider;

    public CommonModule_ProvideXtraFeaturesManagerImplFactory(CommonModule module,
                                                              Provider<Context> contextProvider,
                                                              Provider<GetBuildFlavorUseCase> buildFlavorUseCaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.buildFlavorUseCaseProvider = buildFlavorUseCaseProvider;
    }

    @Override
    public XtraFeaturesManager get() {
        // The Context is resolved before the use case, because Java evaluates arguments left to
        // right. An exception from the Context provider means the use case is never requested.
        return provideXtraFeaturesManagerImpl(module, contextProvider.get(), buildFlavorUseCaseProvider.get());
    }

    public static XtraFeaturesManager provideXtraFeaturesManagerImpl(CommonModule module, Context context,
                                                                     GetBuildFlavorUseCase buildFlavorUseCase) {
        // checkNotNullFromProvides rejects a null manager with a NullPointerException, so the
        // bound XtraFeaturesManager is never null.
        return Preconditions.checkNotNullFromProvides(module.provideXtraFeaturesManagerImpl(
                context,
                buildFlavorUseCase));
    }

    public static CommonModule_ProvideXtraFeaturesManagerImplFactory create(CommonModule module,
                                                                        final javax.inject.Provider<Context> contextProvider,
                                                                        final javax.inject.Provider<GetBuildFlavorUseCase> buildFlavorUseCaseProvider) {
        // Each javax.inject.Provider is adapted to Dagger's Provider type in constructor order.
        return new CommonModule_ProvideXtraFeaturesManagerImplFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(buildFlavorUseCaseProvider));
    }

    public static CommonModule_ProvideXtraFeaturesManagerImplFactory create(CommonModule module,
                                                                        Provider<Context> contextProvider,
                                                                        Provider<GetBuildFlavorUseCase> buildFlavorUseCaseProvider) {
        // Hands the Dagger providers to the constructor without wrapping.
        return new CommonModule_ProvideXtraFeaturesManagerImplFactory(module, contextProvider, buildFlavorUseCaseProvider);
    }
}
