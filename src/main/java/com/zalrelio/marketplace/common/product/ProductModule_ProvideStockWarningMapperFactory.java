/*
 * Supplies a StockWarningMapper built from Android Resources. get fetches Resources from the
 * stored provider and passes them with the module to the static provideStockWarningMapper, which
 * calls ProductModule and rejects a null result. Nothing is cached, and each get repeats both
 * steps.
 */
package com.zalrelio.marketplace.common.product;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProductModule_ProvideStockWarningMapperFactory implements Factory {
   private final ProductModule module;

   private final Provider resourcesProvider;

   public static ProductModule_ProvideStockWarningMapperFactory create(ProductModule module,
         javax.inject.Provider resourcesProvider) {
      // Wraps the javax.inject provider with Providers.asDaggerProvider so it matches the dagger
      // Provider field.
      return new ProductModule_ProvideStockWarningMapperFactory(module, Providers.asDaggerProvider(resourcesProvider));
   }

   public static ProductModule_ProvideStockWarningMapperFactory create(ProductModule module,
         Provider resourcesProvider) {
      return new ProductModule_ProvideStockWarningMapperFactory(module, resourcesProvider);
   }

   @Override
   public StockWarningMapper get() {
      // The raw Provider returns Object, hence the cast to Resources.
      return provideStockWarningMapper(module, (Resources) resourcesProvider.get());
   }

   public ProductModule_ProvideStockWarningMapperFactory(ProductModule module,
         Provider resourcesProvider) {
      this.module = module;
      this.resourcesProvider = resourcesProvider;
   }

   public static StockWarningMapper provideStockWarningMapper(ProductModule instance,
         Resources resources) {
      // Throws NullPointerException if the module returns null.
      return Preconditions.checkNotNullFromProvides(instance.provideStockWarningMapper(resources));
   }
}
