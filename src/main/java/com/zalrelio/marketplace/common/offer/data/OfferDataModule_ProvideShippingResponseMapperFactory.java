/*
 * Supplies a ShippingResponseMapper by calling OfferDataModule.provideShippingResponseMapper with
 * no further dependencies. Each get call invokes that module method again.
 */
package com.zalrelio.marketplace.common.offer.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferDataModule_ProvideShippingResponseMapperFactory implements Factory {
   private final OfferDataModule module;

   @Override
   public ShippingResponseMapper get() {
      return provideShippingResponseMapper(module);
   }

   public OfferDataModule_ProvideShippingResponseMapperFactory(OfferDataModule module) {
      this.module = module;
   }

   /**
    * Equivalent to the public constructor; it only stores the module.
    */
   public static OfferDataModule_ProvideShippingResponseMapperFactory create(OfferDataModule module) {
      return new OfferDataModule_ProvideShippingResponseMapperFactory(module);
   }

   public static ShippingResponseMapper provideShippingResponseMapper(OfferDataModule instance) {
      // A null from the module triggers NullPointerException via checkNotNullFromProvides, so get
      // never returns null.
      return Preconditions.checkNotNullFromProvides(instance.provideShippingResponseMapper());
   }
}
