/*
 * Produces a ShoppingListService by passing a SettingsPersister, a LoginHelper and an OAuthManager
 * to ServiceSliderModule.provideShoppingListService. The factory instance stores the module and
 * three providers. Its get() resolves the providers in that order and calls the static
 * provideShoppingListService, which callers with ready-made objects can use directly.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.zalrelio.login.LoginHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;

public final class ServiceSliderModule_ProvideShoppingListServiceFactory implements Factory {
   private final ServiceSliderModule module;
   /**
    * Raw providers; the casts in get() assume settingsPersisterProvider yields a
    * SettingsPersister, loginHelperProvider a LoginHelper and authControllerProvider an
    * OAuthManager.
    */
   private final Provider settingsPersisterProvider;
   private final Provider loginHelperProvider;
   private final Provider authControllerProvider;

   public ServiceSliderModule_ProvideShoppingListServiceFactory(ServiceSliderModule module, Provider settingsPersisterProvider, Provider loginHelperProvider, Provider authControllerProvider) {
      this.module = module;
      this.settingsPersisterProvider = settingsPersisterProvider;
      this.loginHelperProvider = loginHelperProvider;
      this.authControllerProvider = authControllerProvider;
   }

   /**
    * Converts each javax.inject provider with Providers.asDaggerProvider, then uses the same
    * constructor as the other overload.
    */
   public static ServiceSliderModule_ProvideShoppingListServiceFactory create(ServiceSliderModule module, javax.inject.Provider settingsPersisterProvider, javax.inject.Provider loginHelperProvider, javax.inject.Provider authControllerProvider) {
      return new ServiceSliderModule_ProvideShoppingListServiceFactory(module, Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(authControllerProvider));
   }

   public static ServiceSliderModule_ProvideShoppingListServiceFactory create(ServiceSliderModule module, Provider settingsPersisterProvider, Provider loginHelperProvider, Provider authControllerProvider) {
      return new ServiceSliderModule_ProvideShoppingListServiceFactory(module, settingsPersisterProvider, loginHelperProvider, authControllerProvider);
   }

   public static ShoppingListService provideShoppingListService(ServiceSliderModule module, SettingsPersister settingsPersister, LoginHelper loginHelper, OAuthManager authController) {
      // The module's result is passed through Preconditions.d and then cast to
      // ShoppingListService.
      return (ShoppingListService)Preconditions.d(module.provideShoppingListService(settingsPersister, loginHelper, authController));
   }

   @Override
   public ShoppingListService get() {
      // Every call goes back to all three providers and to the module, so this factory itself
      // never hands out an earlier ShoppingListService again.
      return provideShoppingListService(this.module, (SettingsPersister)this.settingsPersisterProvider.get(), (LoginHelper)this.loginHelperProvider.get(), (OAuthManager)this.authControllerProvider.get());
   }
}
