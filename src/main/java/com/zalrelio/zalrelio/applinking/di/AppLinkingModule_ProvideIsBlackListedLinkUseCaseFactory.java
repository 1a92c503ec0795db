/*
 * Supplies an IsBlackListedLinkUseCase that AppLinkingModule builds from a UriWrapper and a
 * GetHomeStoreCountryCodeUseCase. A caller builds the factory through one of the create overloads.
 * Each get() then pulls both dependencies from their providers and routes them through the static
 * provide method, where the module is called and a null result is rejected.
 */
package com.zalrelio.zalrelio.applinking.di;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.zalrelio.applinking.IsBlackListedLinkUseCase;
import com.zalrelio.marketplace.util.UriWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppLinkingModule_ProvideIsBlackListedLinkUseCaseFactory implements Factory {
   private final AppLinkingModule module;
   private final Provider uriWrapperProvider;
   /**
    * Holds a provider of the use case itself, not of a country code value; get() casts its result
    * to GetHomeStoreCountryCodeUseCase.
    */
   private final Provider getHomeStoreCountryCodeUseCaseProvider;

   public AppLinkingModule_ProvideIsBlackListedLinkUseCaseFactory(AppLinkingModule module, Provider uriWrapperProvider, Provider getHomeStoreCountryCodeUseCaseProvider) {
      this.module = module;
      this.uriWrapperProvider = uriWrapperProvider;
      this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
   }

   public static AppLinkingModule_ProvideIsBlackListedLinkUseCaseFactory create(AppLinkingModule module, javax.inject.Provider uriWrapperProvider, javax.inject.Provider getHomeStoreCountryCodeUseCaseProvider) {
      return new AppLinkingModule_ProvideIsBlackListedLinkUseCaseFactory(module, Providers.asDaggerProvider(uriWrapperProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
   }

   public static AppLinkingModule_ProvideIsBlackListedLinkUseCaseFactory create(AppLinkingModule module, Provider uriWrapperProvider, Provider getHomeStoreCountryCodeUseCaseProvider) {
      return new AppLinkingModule_ProvideIsBlackListedLinkUseCaseFactory(module, uriWrapperProvider, getHomeStoreCountryCodeUseCaseProvider);
   }

   public static IsBlackListedLinkUseCase provideIsBlackListedLinkUseCase(AppLinkingModule module, UriWrapper uriWrapper, GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
      // A null from the module method raises a NullPointerException here.
      return (IsBlackListedLinkUseCase)Preconditions.checkNotNullFromProvides(module.provideIsBlackListedLinkUseCase(uriWrapper, getHomeStoreCountryCodeUseCase));
   }

   @Override
   public IsBlackListedLinkUseCase get() {
      // Fetches fresh values from both providers on every call; any scoping or reuse belongs to
      // those providers.
      return provideIsBlackListedLinkUseCase(this.module, (UriWrapper)this.uriWrapperProvider.get(), (GetHomeStoreCountryCodeUseCase)this.getHomeStoreCountryCodeUseCaseProvider.get());
   }
}
