/*
 * Supplies a CategoryMapper by calling ProductModule.provideCategoryMapper, which needs no other
 * dependencies. get repeats that call every time it is invoked.
 */
package com.zalrelio.marketplace.common.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductModule_ProvideCategoryMapperFactory implements Factory {
   private final ProductModule module;

   @Override
   public CategoryMapper get() {
      return provideCategoryMapper(module);
   }

   public ProductModule_ProvideCategoryMapperFactory(ProductModule module) {
      this.module = module;
   }

   public static ProductModule_ProvideCategoryMapperFactory create(ProductModule module) {
      return new ProductModule_ProvideCategoryMapperFactory(module);
   }

   public static CategoryMapper provideCategoryMapper(ProductModule instance) {
      // checkNotNullFromProvides turns a null module result into a NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.provideCategoryMapper());
   }
}
