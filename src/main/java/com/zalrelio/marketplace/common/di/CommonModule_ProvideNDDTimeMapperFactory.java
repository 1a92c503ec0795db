/*
 * Builds NDDTimeMapper objects for injection by handing a Resources value to
 * CommonModule.provideNDDTimeMapper. get() resolves Resources from its provider and routes through
 * the static provideNDDTimeMapper, which callers already holding a Resources value can also use
 * directly.
 */
package com.zalrelio.marketplace.common.di;

import android.content.res.Resources;

import com.zalrelio.marketplace.model.product.NDDTimeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonModule_ProvideNDDTimeMapperFactory implements Factory<NDDTimeMapper> {
  private final CommonModule module;

  private final Provider<Resources> resourcesProvider;

  public CommonModule_ProvideNDDTimeMapperFactory(CommonModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NDDTimeMapper get() {
    // Resources is fetched and the module is called anew on every get(), and nothing is cached in
    // this class.
    return provideNDDTimeMapper(module, resourcesProvider.get());
  }

  public static CommonModule_ProvideNDDTimeMapperFactory create(CommonModule module,
      Provider<Resources> resourcesProvider) {
    return new CommonModule_ProvideNDDTimeMapperFactory(module, resourcesProvider);
  }

  public static NDDTimeMapper provideNDDTimeMapper(CommonModule instance, Resources resources) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNDDTimeMapper(resources));
  }
}
