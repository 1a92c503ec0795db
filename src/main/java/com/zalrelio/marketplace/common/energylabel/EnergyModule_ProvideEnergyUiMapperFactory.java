/*
 * Supplies an EnergyUiMapper by calling EnergyModule.provideEnergyUiMapper on the held module. It
 * has no other dependencies, and each get call invokes the module method again.
 */
package com.zalrelio.marketplace.common.energylabel;

import com.zalrelio.marketplace.common.energylabel.domain.EnergyUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnergyModule_ProvideEnergyUiMapperFactory implements Factory {
   private final EnergyModule module;

   @Override
   public EnergyUiMapper get() {
      return provideEnergyUiMapper(module);
   }

   public EnergyModule_ProvideEnergyUiMapperFactory(EnergyModule module) {
      this.module = module;
   }

   public static EnergyModule_ProvideEnergyUiMapperFactory create(EnergyModule module) {
      return new EnergyModule_ProvideEnergyUiMapperFactory(module);
   }

   public static EnergyUiMapper provideEnergyUiMapper(EnergyModule instance) {
      // Fails with NullPointerException when the module returns null, so get never hands out null.
      return Preconditions.checkNotNullFromProvides(instance.provideEnergyUiMapper());
   }
}
