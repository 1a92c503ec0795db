/*
 * Builds EnergyMapper objects for injection from ProductModule.provideEnergyMapper, which takes no
 * arguments, so the factory holds only the module. get() and the static provideEnergyMapper share
 * one path.
 */
package com.zalrelio.marketplace.common.product;

import com.zalrelio.marketplace.model.EnergyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideEnergyMapperFactory implements Factory<EnergyMapper> {
  private final ProductModule module;

  public ProductModule_ProvideEnergyMapperFactory(ProductModule module) {
    this.module = module;
  }

  @Override
  public EnergyMapper get() {
    return provideEnergyMapper(module);
  }

  public static ProductModule_ProvideEnergyMapperFactory create(ProductModule module) {
    return new ProductModule_ProvideEnergyMapperFactory(module);
  }

  public static EnergyMapper provideEnergyMapper(ProductModule instance) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEnergyMapper());
  }
}
