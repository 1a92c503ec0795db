/*
 * Supplies a GetWebIntentUseCase that AppLinkingModule builds from a UriWrapper and an Android
 * PackageManager. Dependencies flow from the two providers through get() into the static provide
 * method, which calls the module and null-checks its result. The create overloads differ only in
 * whether the providers must first be adapted from javax.inject.
 */
package com.zalrelio.zalrelio.applinking.di;

import android.content.pm.PackageManager;

import com.zalrelio.zalrelio.applinking.GetWebIntentUseCase;
import com.zalrelio.marketplace.util.UriWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppLinkingModule_ProvideGetWebIntentUseCaseFactory implements Factory {
   private final AppLinkingModule module;
   private final Provider uriWrapperProvider;
   /**
    * Must yield a PackageManager; the cast in get() fails otherwise.
    */
   private final Provider packageManagerProvider;

   public AppLinkingModule_ProvideGetWebIntentUseCaseFactory(AppLinkingModule module, Provider uriWrapperProvider, Provider packageManagerProvider) {
      this.module = module;
      this.uriWrapperProvider = uriWrapperProvider;
      this.packageManagerProvider = packageManagerProvider;
   }

   public static AppLinkingModule_ProvideGetWebIntentUseCaseFactory create(AppLinkingModule module, javax.inject.Provider uriWrapperProvider, javax.inject.Provider packageManagerProvider) {
      // Adapts both javax.inject providers in argument order; passing them swapped would only
      // surface as a ClassCastException in get().
      return new AppLinkingModule_ProvideGetWebIntentUseCaseFactory(module, Providers.asDaggerProvider(uriWrapperProvider), Providers.asDaggerProvider(packageManagerProvider));
   }

   public static AppLinkingModule_ProvideGetWebIntentUseCaseFactory create(AppLinkingModule module, Provider uriWrapperProvider, Provider packageManagerProvider) {
      return new AppLinkingModule_ProvideGetWebIntentUseCaseFactory(module, uriWrapperProvider, packageManagerProvider);
   }

   public static GetWebIntentUseCase provideGetWebIntentUseCase(AppLinkingModule module, UriWrapper uriWrapper, PackageManager packageManager) {
      return (GetWebIntentUseCase)Preconditions.checkNotNullFromProvides(module.provideGetWebIntentUseCase(uriWrapper, packageManager));
   }

   @Override
   public GetWebIntentUseCase get() {
      // Resolves the UriWrapper before the PackageManager on each call, matching the module
      // method's parameter order.
      return provideGetWebIntentUseCase(this.module, (UriWrapper)this.uriWrapperProvider.get(), (PackageManager)this.packageManagerProvider.get());
   }
}
