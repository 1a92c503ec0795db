/*
 * Provides a ConditionItemMapper to Dagger. Each get() fetches Resources from the stored Provider
 * and calls the static provideConditionItemMapper, which delegates to
 * PdpDomainModule.provideConditionItemMapper.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import android.content.res.Resources;

import com.zalrelio.marketplace.model.product.ConditionItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideConditionItemMapperFactory implements Factory<ConditionItemMapper> {
  private final PdpDomainModule module;

  private final Provider<Resources> resourcesProvider;

  public PdpDomainModule_ProvideConditionItemMapperFactory(PdpDomainModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ConditionItemMapper get() {
    return provideConditionItemMapper(module, resourcesProvider.get());
  }

  public static PdpDomainModule_ProvideConditionItemMapperFactory create(PdpDomainModule module,
      Provider<Resources> resourcesProvider) {
    return new PdpDomainModule_ProvideConditionItemMapperFactory(module, resourcesProvider);
  }

  public static ConditionItemMapper provideConditionItemMapper(PdpDomainModule module,
      Resources resources) {
    // If the module hands back null, checkNotNullFromProvides throws a NullPointerException, so no
    // null mapper is ever returned from get().
    return Preconditions.checkNotNullFromProvides(module.provideConditionItemMapper(resources));
  }
}
