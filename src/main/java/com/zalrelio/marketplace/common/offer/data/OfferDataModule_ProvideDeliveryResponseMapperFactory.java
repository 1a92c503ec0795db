/*
 * Supplies a DeliveryResponseMapper built from Android Resources. get pulls Resources from the
 * stored provider, casts them, and passes them with the module to the static
 * provideDeliveryResponseMapper, which calls OfferDataModule and rejects a null result. Nothing is
 * cached, so each get call builds the mapper through the module again.
 */
package com.zalrelio.marketplace.common.offer.data;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferDataModule_ProvideDeliveryResponseMapperFactory implements Factory {
   private final OfferDataModule module;

   private final Provider resourcesProvider;

   public static OfferDataModule_ProvideDeliveryResponseMapperFactory create(OfferDataModule module,
         javax.inject.Provider resourcesProvider) {
      // Adapts a javax.inject provider via Providers.asDaggerProvider so it can be stored in the
      // dagger Provider field.
      return new OfferDataModule_ProvideDeliveryResponseMapperFactory(module, Providers.asDaggerProvider(resourcesProvider));
   }

   public static OfferDataModule_ProvideDeliveryResponseMapperFactory create(OfferDataModule module,
         Provider resourcesProvider) {
      return new OfferDataModule_ProvideDeliveryResponseMapperFactory(module, resourcesProvider);
   }

   @Override
   public DeliveryResponseMapper get() {
      return provideDeliveryResponseMapper(module, (Resources) resourcesProvider.get());
   }

   public OfferDataModule_ProvideDeliveryResponseMapperFactory(OfferDataModule module,
         Provider resourcesProvider) {
      this.module = module;
      this.resourcesProvider = resourcesProvider;
   }

   public static DeliveryResponseMapper provideDeliveryResponseMapper(OfferDataModule instance,
         Resources resources) {
      // checkNotNullFromProvides throws NullPointerException on a null module result.
      return Preconditions.checkNotNullFromProvides(instance.provideDeliveryResponseMapper(resources));
   }
}
