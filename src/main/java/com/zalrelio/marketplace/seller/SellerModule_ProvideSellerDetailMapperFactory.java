/*
 * Builds a SellerDetailMapper for dependency injection by handing Resources from a provider to
 * SellerModule.provideSellerDetailMapper. Either create overload yields an instance. get() pulls
 * Resources and delegates to the static provideSellerDetailMapper, which callers outside the graph
 * can also call directly.
 */
package com.zalrelio.marketplace.seller;

import android.content.res.Resources;
import com.zalrelio.marketplace.seller.ui.SellerDetailMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of SellerModule.provideSellerDetailMapper: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SellerModule_ProvideSellerDetailMapperFactory implements Factory<SellerDetailMapper> {
  private final SellerModule module;

  /**
   * Read on each get(), never at construction, so the mapper receives whatever Resources the
   * provider yields at that moment.
   */
  private final Provider<Resources> resourcesProvider;

  public SellerModule_ProvideSellerDetailMapperFactory(SellerModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SellerDetailMapper get() {
    return provideSellerDetailMapper(module, resourcesProvider.get());
  }

  /**
   * A javax.inject provider is adapted through Providers.asDaggerProvider, so both overloads store
   * the same dagger Provider type.
   */
  public static SellerModule_ProvideSellerDetailMapperFactory create(SellerModule module, javax.inject.Provider<Resources> resourcesProvider) {
    return new SellerModule_ProvideSellerDetailMapperFactory(module, Providers.asDaggerProvider(resourcesProvider));
  }

  public static SellerModule_ProvideSellerDetailMapperFactory create(SellerModule module, Provider<Resources> resourcesProvider) {
    return new SellerModule_ProvideSellerDetailMapperFactory(module, resourcesProvider);
  }

  public static SellerDetailMapper provideSellerDetailMapper(SellerModule instance, Resources resources) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSellerDetailMapper(resources));
  }
}
