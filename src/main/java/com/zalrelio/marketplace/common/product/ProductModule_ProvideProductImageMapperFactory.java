/*
 * Supplies a ProductImageMapper through ProductModule.provideProductImageMapper, with no other
 * dependencies. The module method is called again on each get.
 */
package com.zalrelio.marketplace.common.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductModule_ProvideProductImageMapperFactory implements Factory {
   private final ProductModule module;

   @Override
   public ProductImageMapper get() {
      return provideProductImageMapper(module);
   }

   public ProductModule_ProvideProductImageMapperFactory(ProductModule module) {
      this.module = module;
   }

   public static ProductModule_ProvideProductImageMapperFactory create(ProductModule module) {
      return new ProductModule_ProvideProductImageMapperFactory(module);
   }

   public static ProductImageMapper provideProductImageMapper(ProductModule instance) {
      // A null return from the module method is turned into a NullPointerException, so get never
      // yields null.
      return Preconditions.checkNotNullFromProvides(instance.provideProductImageMapper());
   }
}
