/*
 * Supplies a ServiceSliderManager to the injection graph by gathering seven services and passing
 * them to ServiceSliderModule.provideServiceSliderManager. The services are ClickReserveService,
 * MyMediaService, MPayService, MSSService, ShoppingListService, EMobilityService and
 * DigitalReceiptService. The factory holds the module plus one provider per service. Its get()
 * resolves all seven and forwards them to the static provideServiceSliderManager, which can also
 * be called directly with services that are already built.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServiceSliderModule_ProvideServiceSliderManagerFactory implements Factory {
   private final ServiceSliderModule module;
   /**
    * One raw provider per parameter of the module method, declared in the same order as those
    * parameters. get() casts each provider's result to the type at that position.
    */
   private final Provider clickReserveServiceProvider;
   private final Provider myMediaServiceProvider;
   private final Provider mPayServiceProvider;
   private final Provider mssServiceProvider;
   private final Provider shoppingListServiceProvider;
   private final Provider eMobilityServiceProvider;
   private final Provider digitalReceiptServiceProvider;

   /**
    * Stores the module and providers exactly as given, without null checks. A null provider only
    * shows up when get() dereferences it.
    */
   public ServiceSliderModule_ProvideServiceSliderManagerFactory(ServiceSliderModule module, Provider clickReserveServiceProvider, Provider myMediaServiceProvider, Provider mPayServiceProvider, Provider mssServiceProvider, Provider shoppingListServiceProvider, Provider eMobilityServiceProvider, Provider digitalReceiptServiceProvider) {
      this.module = module;
      this.clickReserveServiceProvider = clickReserveServiceProvider;
      this.myMediaServiceProvider = myMediaServiceProvider;
      this.mPayServiceProvider = mPayServiceProvider;
      this.mssServiceProvider = mssServiceProvider;
      this.shoppingListServiceProvider = shoppingListServiceProvider;
      this.eMobilityServiceProvider = eMobilityServiceProvider;
      this.digitalReceiptServiceProvider = digitalReceiptServiceProvider;
   }

   /**
    * Wraps each of the seven javax.inject providers with Providers.asDaggerProvider, in parameter
    * order. Swapping two arguments of the same raw type compiles, but it fails only later, as a
    * ClassCastException in get().
    */
   public static ServiceSliderModule_ProvideServiceSliderManagerFactory create(ServiceSliderModule module, javax.inject.Provider clickReserveServiceProvider, javax.inject.Provider myMediaServiceProvider, javax.inject.Provider mPayServiceProvider, javax.inject.Provider mssServiceProvider, javax.inject.Provider shoppingListServiceProvider, javax.inject.Provider eMobilityServiceProvider, javax.inject.Provider digitalReceiptServiceProvider) {
      return new ServiceSliderModule_ProvideServiceSliderManagerFactory(module, Providers.asDaggerProvider(clickReserveServiceProvider), Providers.asDaggerProvider(myMediaServiceProvider), Providers.asDaggerProvider(mPayServiceProvider), Providers.asDaggerProvider(mssServiceProvider), Providers.asDaggerProvider(shoppingListServiceProvider), Providers.asDaggerProvider(eMobilityServiceProvider), Providers.asDaggerProvider(digitalReceiptServiceProvider));
   }

   public static ServiceSliderModule_ProvideServiceSliderManagerFactory create(ServiceSliderModule module, Provider clickReserveServiceProvider, Provider myMediaServiceProvider, Provider mPayServiceProvider, Provider mssServiceProvider, Provider shoppingListServiceProvider, Provider eMobilityServiceProvider, Provider digitalReceiptServiceProvider) {
      return new ServiceSliderModule_ProvideServiceSliderManagerFactory(module, clickReserveServiceProvider, myMediaServiceProvider, mPayServiceProvider, mssServiceProvider, shoppingListServiceProvider, eMobilityServiceProvider, digitalReceiptServiceProvider);
   }

   /**
    * The module's result is passed through Preconditions.d before the cast to
    * ServiceSliderManager. The seven services are forwarded in the same order they arrive.
    */
   public static ServiceSliderManager provideServiceSliderManager(ServiceSliderModule module, ClickReserveService clickReserveService, MyMediaService myMediaService, MPayService mPayService, MSSService mssService, ShoppingListService shoppingListService, EMobilityService eMobilityService, DigitalReceiptService digitalReceiptService) {
      return (ServiceSliderManager)Preconditions.d(module.provideServiceSliderManager(clickReserveService, myMediaService, mPayService, mssService, shoppingListService, eMobilityService, digitalReceiptService));
   }

   @Override
   public ServiceSliderManager get() {
      // Java evaluates the seven provider calls left to right before the module runs. If one
      // provider throws, the providers after it are never asked and no manager is built. This
      // factory keeps no earlier result, so each call repeats the whole chain.
      return provideServiceSliderManager(this.module, (ClickReserveService)this.clickReserveServiceProvider.get(), (MyMediaService)this.myMediaServiceProvider.get(), (MPayService)this.mPayServiceProvider.get(), (MSSService)this.mssServiceProvider.get(), (ShoppingListService)this.shoppingListServiceProvider.get(), (EMobilityService)this.eMobilityServiceProvider.get(), (DigitalReceiptService)this.digitalReceiptServiceProvider.get());
   }
}
