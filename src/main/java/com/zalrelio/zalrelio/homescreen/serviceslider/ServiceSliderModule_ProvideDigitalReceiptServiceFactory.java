/*
 * Supplies a DigitalReceiptService to the dependency-injection graph by passing an OAuthManager, a
 * StoreDataCache and a ViewManager to ServiceSliderModule.provideDigitalReceiptService. A factory
 * instance holds the module and three providers. Each get() pulls one value from every provider
 * and hands them to the static provideDigitalReceiptService, which code that already holds the
 * three objects can call directly.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class ServiceSliderModule_ProvideDigitalReceiptServiceFactory implements Factory {
   private final ServiceSliderModule module;
   /**
    * The providers are raw types, so get() casts each result. A provider that yields the wrong
    * type fails with a ClassCastException at get(), not when the factory is built.
    */
   private final Provider authControllerProvider;
   private final Provider storeDataCacheProvider;
   private final Provider viewManagerProvider;

   public ServiceSliderModule_ProvideDigitalReceiptServiceFactory(ServiceSliderModule module, Provider authControllerProvider, Provider storeDataCacheProvider, Provider viewManagerProvider) {
      this.module = module;
      this.authControllerProvider = authControllerProvider;
      this.storeDataCacheProvider = storeDataCacheProvider;
      this.viewManagerProvider = viewManagerProvider;
   }

   /**
    * Wraps each javax.inject provider with Providers.asDaggerProvider, then builds the factory the
    * same way as the Dagger-provider overload.
    */
   public static ServiceSliderModule_ProvideDigitalReceiptServiceFactory create(ServiceSliderModule module, javax.inject.Provider authControllerProvider, javax.inject.Provider storeDataCacheProvider, javax.inject.Provider viewManagerProvider) {
      return new ServiceSliderModule_ProvideDigitalReceiptServiceFactory(module, Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(storeDataCacheProvider), Providers.asDaggerProvider(viewManagerProvider));
   }

   public static ServiceSliderModule_ProvideDigitalReceiptServiceFactory create(ServiceSliderModule module, Provider authControllerProvider, Provider storeDataCacheProvider, Provider viewManagerProvider) {
      return new ServiceSliderModule_ProvideDigitalReceiptServiceFactory(module, authControllerProvider, storeDataCacheProvider, viewManagerProvider);
   }

   public static DigitalReceiptService provideDigitalReceiptService(ServiceSliderModule module, OAuthManager authController, StoreDataCache storeDataCache, ViewManager viewManager) {
      // The module's return value is passed through Preconditions.d before it is cast to
      // DigitalReceiptService.
      return (DigitalReceiptService)Preconditions.d(module.provideDigitalReceiptService(authController, storeDataCache, viewManager));
   }

   @Override
   public DigitalReceiptService get() {
      // Nothing is cached here. Every call asks each provider again, in argument order (auth,
      // cache, view), and calls the module again. Whether repeated calls share one instance
      // therefore depends on the providers and the module.
      return provideDigitalReceiptService(this.module, (OAuthManager)this.authControllerProvider.get(), (StoreDataCache)this.storeDataCacheProvider.get(), (ViewManager)this.viewManagerProvider.get());
   }
}
