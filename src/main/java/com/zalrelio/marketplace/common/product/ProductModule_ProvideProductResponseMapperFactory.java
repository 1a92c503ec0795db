/*
 * Supplies a ProductResponseMapper that depends on an EnergyMapper. get takes the EnergyMapper
 * from its provider and passes it to ProductModule.provideProductResponseMapper through the static
 * helper, which rejects null. Each get call repeats both steps, so no mapper is cached here.
 */
package com.zalrelio.marketplace.common.product;

import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper;
import com.zalrelio.marketplace.common.product.data.ProductResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProductModule_ProvideProductResponseMapperFactory implements Factory {
   private final ProductModule module;

   private final Provider energyMapperProvider;

   public static ProductModule_ProvideProductResponseMapperFactory create(ProductModule module,
         javax.inject.Provider energyMapperProvider) {
      // Wraps the javax.inject provider so both overloads store a dagger Provider.
      return new ProductModule_ProvideProductResponseMapperFactory(module, Providers.asDaggerProvider(energyMapperProvider));
   }

   public static ProductModule_ProvideProductResponseMapperFactory create(ProductModule module,
         Provider energyMapperProvider) {
      return new ProductModule_ProvideProductResponseMapperFactory(module, energyMapperProvider);
   }

   @Override
   public ProductResponseMapper get() {
      // The cast is required because the raw Provider returns Object.
      return provideProductResponseMapper(module, (EnergyMapper) energyMapperProvider.get());
   }

   public ProductModule_ProvideProductResponseMapperFactory(ProductModule module,
         Provider energyMapperProvider) {
      this.module = module;
      this.energyMapperProvider = energyMapperProvider;
   }

   public static ProductResponseMapper provideProductResponseMapper(ProductModule instance,
         EnergyMapper energyMapper) {
      // A null from the module ends in NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.provideProductResponseMapper(energyMapper));
   }
}
