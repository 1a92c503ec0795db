/*
 * Supplies a ReturnPeriodMapper by calling PdpDomainModule's no-argument provider method. It needs
 * no other dependencies and keeps only the module reference.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.model.ReturnPeriodMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdpDomainModule_ProvideReturnPeriodMapperFactory implements Factory<ReturnPeriodMapper> {
  private final PdpDomainModule module;

  public PdpDomainModule_ProvideReturnPeriodMapperFactory(PdpDomainModule module) {
    this.module = module;
  }

  @Override
  public ReturnPeriodMapper get() {
    // Nothing is cached: each get() runs the module method again and returns whatever instance it
    // produces.
    return provideReturnPeriodMapper(module);
  }

  public static PdpDomainModule_ProvideReturnPeriodMapperFactory create(PdpDomainModule module) {
    return new PdpDomainModule_ProvideReturnPeriodMapperFactory(module);
  }

  public static ReturnPeriodMapper provideReturnPeriodMapper(PdpDomainModule instance) {
    // A null result from the module raises a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnPeriodMapper());
  }
}
