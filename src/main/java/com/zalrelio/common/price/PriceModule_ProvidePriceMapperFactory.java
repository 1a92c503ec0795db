/*
 * Supplies a PriceMapper to Dagger by delegating each get() to PriceModule.providePriceMapper,
 * which takes no dependencies.
 */
package com.zalrelio.common.price;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceModule_ProvidePriceMapperFactory implements Factory {
   private final PriceModule module;

   public PriceModule_ProvidePriceMapperFactory(PriceModule module) {
      this.module = module;
   }

   public static PriceModule_ProvidePriceMapperFactory create(PriceModule module) {
      return new PriceModule_ProvidePriceMapperFactory(module);
   }

   public static PriceMapper providePriceMapper(PriceModule module) {
      // A null return from the module method throws a NullPointerException here instead of being
      // injected.
      return (PriceMapper)Preconditions.checkNotNullFromProvides(module.providePriceMapper());
   }

   @Override
   public PriceMapper get() {
      return providePriceMapper(this.module);
   }
}
