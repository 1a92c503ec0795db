/*
 * Supplies an NDDTimeMapper from Android Resources. get asks the provider for Resources on every
 * call and passes them with the module to the static provideNDDTimeMapper, which delegates to
 * OfferDataModule and rejects null.
 */
package com.zalrelio.marketplace.common.offer.data;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferDataModule_ProvideNDDTimeMapperFactory implements Factory {
   private final OfferDataModule module;

   private final Provider resourcesProvider;

   public static OfferDataModule_ProvideNDDTimeMapperFactory create(OfferDataModule module,
         javax.inject.Provider resourcesProvider) {
      // Wraps the javax.inject provider so this overload and the next one store the same Provider
      // type.
      return new OfferDataModule_ProvideNDDTimeMapperFactory(module, Providers.asDaggerProvider(resourcesProvider));
   }

   public static OfferDataModule_ProvideNDDTimeMapperFactory create(OfferDataModule module,
         Provider resourcesProvider) {
      return new OfferDataModule_ProvideNDDTimeMapperFactory(module, resourcesProvider);
   }

   @Override
   public NDDTimeMapper get() {
      // The cast is needed because the raw Provider returns Object.
      return provideNDDTimeMapper(module, (Resources) resourcesProvider.get());
   }

   public OfferDataModule_ProvideNDDTimeMapperFactory(OfferDataModule module, Provider resourcesProvider) {
      this.module = module;
      this.resourcesProvider = resourcesProvider;
   }

   public static NDDTimeMapper provideNDDTimeMapper(OfferDataModule instance, Resources resources) {
      // A null from the module method ends in NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.provideNDDTimeMapper(resources));
   }
}
