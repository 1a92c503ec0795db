/*
 * Supplies a VariantMapper from PdpDomainModule's no-argument provider method. VariantMapper is
 * also one of the inputs that ProductMapper is built from, and get() calls the module afresh each
 * time.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.model.product.VariantMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdpDomainModule_ProvideVariantMapperFactory implements Factory<VariantMapper> {
  private final PdpDomainModule module;

  public PdpDomainModule_ProvideVariantMapperFactory(PdpDomainModule module) {
    this.module = module;
  }

  @Override
  public VariantMapper get() {
    return provideVariantMapper(module);
  }

  public static PdpDomainModule_ProvideVariantMapperFactory create(PdpDomainModule module) {
    return new PdpDomainModule_ProvideVariantMapperFactory(module);
  }

  public static VariantMapper provideVariantMapper(PdpDomainModule instance) {
    // A null from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVariantMapper());
  }
}
