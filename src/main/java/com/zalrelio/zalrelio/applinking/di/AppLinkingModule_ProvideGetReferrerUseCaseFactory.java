/*
 * Supplies a GetReferrerUseCase by taking a UriWrapper from a provider and handing it to
 * AppLinkingModule.provideGetReferrerUseCase. Either provider type can be passed to create; a
 * javax.inject provider is adapted first.
 */
package com.zalrelio.zalrelio.applinking.di;

import com.zalrelio.zalrelio.applinking.GetReferrerUseCase;
import com.zalrelio.marketplace.util.UriWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppLinkingModule_ProvideGetReferrerUseCaseFactory implements Factory {
   private final AppLinkingModule module;
   /**
    * Untyped, so get() casts its result to UriWrapper.
    */
   private final Provider uriWrapperProvider;

   public AppLinkingModule_ProvideGetReferrerUseCaseFactory(AppLinkingModule module, Provider uriWrapperProvider) {
      this.module = module;
      this.uriWrapperProvider = uriWrapperProvider;
   }

   public static AppLinkingModule_ProvideGetReferrerUseCaseFactory create(AppLinkingModule module, javax.inject.Provider uriWrapperProvider) {
      return new AppLinkingModule_ProvideGetReferrerUseCaseFactory(module, Providers.asDaggerProvider(uriWrapperProvider));
   }

   public static AppLinkingModule_ProvideGetReferrerUseCaseFactory create(AppLinkingModule module, Provider uriWrapperProvider) {
      return new AppLinkingModule_ProvideGetReferrerUseCaseFactory(module, uriWrapperProvider);
   }

   public static GetReferrerUseCase provideGetReferrerUseCase(AppLinkingModule module, UriWrapper uriWrapper) {
      // Throws a NullPointerException if the module yields null.
      return (GetReferrerUseCase)Preconditions.checkNotNullFromProvides(module.provideGetReferrerUseCase(uriWrapper));
   }

   @Override
   public GetReferrerUseCase get() {
      // Asks the provider for a UriWrapper on every call, then builds through the static method so
      // both entry points share the null check.
      return provideGetReferrerUseCase(this.module, (UriWrapper)this.uriWrapperProvider.get());
   }
}
