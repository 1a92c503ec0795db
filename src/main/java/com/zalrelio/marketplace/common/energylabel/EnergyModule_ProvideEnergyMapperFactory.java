/*
 * Supplies an EnergyMapper by taking a ColorUtil from its provider and handing it to
 * EnergyModule.provideEnergyMapper. Each get call repeats both steps, so nothing is cached here.
 */
package com.zalrelio.marketplace.common.energylabel;

import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper;
import com.zalrelio.util.ColorUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EnergyModule_ProvideEnergyMapperFactory implements Factory {
   private final EnergyModule module;

   private final Provider colorUtilProvider;

   /**
    * Wraps the javax.inject provider so both create overloads store the same Provider type.
    */
   public static EnergyModule_ProvideEnergyMapperFactory create(EnergyModule module, javax.inject.Provider colorUtilProvider) {
      return new EnergyModule_ProvideEnergyMapperFactory(module, Providers.asDaggerProvider(colorUtilProvider));
   }

   public static EnergyModule_ProvideEnergyMapperFactory create(EnergyModule module, Provider colorUtilProvider) {
      return new EnergyModule_ProvideEnergyMapperFactory(module, colorUtilProvider);
   }

   @Override
   public EnergyMapper get() {
      // The raw Provider yields Object, hence the cast to ColorUtil.
      return provideEnergyMapper(module, (ColorUtil) colorUtilProvider.get());
   }

   public EnergyModule_ProvideEnergyMapperFactory(EnergyModule module, Provider colorUtilProvider) {
      this.module = module;
      this.colorUtilProvider = colorUtilProvider;
   }

   public static EnergyMapper provideEnergyMapper(EnergyModule instance, ColorUtil colorUtil) {
      // Throws NullPointerException if the module method returns null, so get never yields null.
      return Preconditions.checkNotNullFromProvides(instance.provideEnergyMapper(colorUtil));
   }
}
