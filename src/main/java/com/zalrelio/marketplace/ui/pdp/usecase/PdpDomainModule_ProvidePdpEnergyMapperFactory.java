/*
 * Supplies a PdpEnergyMapper by calling PdpDomainModule's no-argument provider method each time
 * get() runs. It has no Providers of its own and caches nothing.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.model.product.PdpEnergyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdpDomainModule_ProvidePdpEnergyMapperFactory implements Factory<PdpEnergyMapper> {
  private final PdpDomainModule module;

  public PdpDomainModule_ProvidePdpEnergyMapperFactory(PdpDomainModule module) {
    this.module = module;
  }

  @Override
  public PdpEnergyMapper get() {
    return providePdpEnergyMapper(module);
  }

  public static PdpDomainModule_ProvidePdpEnergyMapperFactory create(PdpDomainModule module) {
    return new PdpDomainModule_ProvidePdpEnergyMapperFactory(module);
  }

  public static PdpEnergyMapper providePdpEnergyMapper(PdpDomainModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePdpEnergyMapper());
  }
}
