/*
 * Supplies a ContentPartnershipMapper to the dependency graph by passing a ResourceUtils and a
 * Resources to DisneyPlusModule.provideContentPartnershipMapper. The graph builds the factory
 * through either create overload and then calls get whenever a mapper is needed. Each get fetches
 * both dependencies from their providers again and keeps no reference to the result. The static
 * provide method turns a null return from the module into an exception.
 */
package com.zalrelio.contentpartnership.di;

import android.content.res.Resources;

import com.zalrelio.contentpartnership.ui.data.ContentPartnershipMapper;
import com.zalrelio.common.locale.ResourceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DisneyPlusModule_ProvideContentPartnershipMapperFactory implements Factory<ContentPartnershipMapper> {
    private final DisneyPlusModule module;

    private final Provider<ResourceUtils> resourceUtilsProvider;

    private final Provider<Resources> resourcesProvider;

    public DisneyPlusModule_ProvideContentPartnershipMapperFactory(DisneyPlusModule module,
            Provider<ResourceUtils> resourceUtilsProvider, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.resourceUtilsProvider = resourceUtilsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ContentPartnershipMapper get() {
        // ResourceUtils is fetched before Resources, matching the module method's parameter order,
        // and nothing here caches the mapper between calls.
        return provideContentPartnershipMapper(module, resourceUtilsProvider.get(), resourcesProvider.get());
    }

    public static DisneyPlusModule_ProvideContentPartnershipMapperFactory create(DisneyPlusModule module,
            javax.inject.Provider<ResourceUtils> resourceUtilsProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        // This overload wraps each javax.inject provider into Dagger's own Provider type before
        // storing it.
        return new DisneyPlusModule_ProvideContentPartnershipMapperFactory(module,
                Providers.asDaggerProvider(resourceUtilsProvider), Providers.asDaggerProvider(resourcesProvider));
    }

    public static DisneyPlusModule_ProvideContentPartnershipMapperFactory create(
            DisneyPlusModule module, Provider<ResourceUtils> resourceUtilsProvider,
            Provider<Resources> resourcesProvider) {
        return new DisneyPlusModule_ProvideContentPartnershipMapperFactory(
                module, resourceUtilsProvider, resourcesProvider);
    }

    public static ContentPartnershipMapper provideContentPartnershipMapper(DisneyPlusModule instance,
            ResourceUtils resourceUtils, Resources resources) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get never hands null to a consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideContentPartnershipMapper(resourceUtils, resources));
    }
}
