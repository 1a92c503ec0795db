/*
 * Supplies a SellerResponseMapper that receives a RemoteLogger. get takes the logger from the
 * stored provider and hands it to OfferDataModule.provideSellerResponseMapper via the static
 * helper. The module method runs again on each get call.
 */
package com.zalrelio.marketplace.common.offer.data;

import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferDataModule_ProvideSellerResponseMapperFactory implements Factory {
   private final OfferDataModule module;

   private final Provider remoteLoggerProvider;

   public static OfferDataModule_ProvideSellerResponseMapperFactory create(OfferDataModule module,
         javax.inject.Provider remoteLoggerProvider) {
      // Converts the javax.inject provider with Providers.asDaggerProvider so it fits the dagger
      // Provider field.
      return new OfferDataModule_ProvideSellerResponseMapperFactory(module, Providers.asDaggerProvider(remoteLoggerProvider));
   }

   public static OfferDataModule_ProvideSellerResponseMapperFactory create(OfferDataModule module,
         Provider remoteLoggerProvider) {
      return new OfferDataModule_ProvideSellerResponseMapperFactory(module, remoteLoggerProvider);
   }

   @Override
   public SellerResponseMapper get() {
      // The cast to RemoteLogger is needed because the raw Provider returns Object.
      return provideSellerResponseMapper(module, (RemoteLogger) remoteLoggerProvider.get());
   }

   public OfferDataModule_ProvideSellerResponseMapperFactory(OfferDataModule module,
         Provider remoteLoggerProvider) {
      this.module = module;
      this.remoteLoggerProvider = remoteLoggerProvider;
   }

   public static SellerResponseMapper provideSellerResponseMapper(OfferDataModule instance,
         RemoteLogger remoteLogger) {
      // A NullPointerException results if the module returns null.
      return Preconditions.checkNotNullFromProvides(instance.provideSellerResponseMapper(remoteLogger));
   }
}
