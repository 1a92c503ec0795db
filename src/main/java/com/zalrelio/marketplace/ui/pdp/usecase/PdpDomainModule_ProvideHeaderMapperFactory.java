/*
 * Provides a HeaderMapper to Dagger. Each get() takes a CategoryMapper from the stored Provider
 * and passes it through the static provideHeaderMapper to PdpDomainModule.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.common.product.CategoryMapper;
import com.zalrelio.marketplace.model.product.HeaderMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideHeaderMapperFactory implements Factory<HeaderMapper> {
  private final PdpDomainModule module;

  private final Provider<CategoryMapper> categoryMapperProvider;

  public PdpDomainModule_ProvideHeaderMapperFactory(PdpDomainModule module,
      Provider<CategoryMapper> categoryMapperProvider) {
    this.module = module;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public HeaderMapper get() {
    return provideHeaderMapper(module, categoryMapperProvider.get());
  }

  public static PdpDomainModule_ProvideHeaderMapperFactory create(PdpDomainModule module,
      Provider<CategoryMapper> categoryMapperProvider) {
    return new PdpDomainModule_ProvideHeaderMapperFactory(module, categoryMapperProvider);
  }

  public static HeaderMapper provideHeaderMapper(PdpDomainModule module,
      CategoryMapper categoryMapper) {
    // checkNotNullFromProvides rejects a null HeaderMapper from the module by throwing a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHeaderMapper(categoryMapper));
  }
}
