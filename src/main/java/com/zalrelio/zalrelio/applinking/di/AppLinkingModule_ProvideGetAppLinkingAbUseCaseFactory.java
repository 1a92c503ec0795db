/*
 * Supplies a GetAppLinkingAbUseCase to the Dagger graph by pulling a RemoteConfigManager, a
 * RemoteConfigRepository and an Analytics instance from three providers and passing them to
 * AppLinkingModule.provideGetAppLinkingAbUseCase. The create overloads build the factory from
 * either javax.inject or Dagger providers. Each get() call resolves the dependencies, and the
 * static provide method is where the module is invoked and its result null-checked.
 */
package com.zalrelio.zalrelio.applinking.di;

import com.zalrelio.common.remoteconfig.RemoteConfigRepository;
import com.zalrelio.config.RemoteConfigManager;
import com.zalrelio.zalrelio.applinking.GetAppLinkingAbUseCase;
import com.zalrelio.marketplace.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppLinkingModule_ProvideGetAppLinkingAbUseCaseFactory implements Factory {
   private final AppLinkingModule module;
   /**
    * The three providers are untyped, so get() casts what each returns; a provider yielding the
    * wrong type fails with a ClassCastException when get() runs, not at construction.
    */
   private final Provider remoteConfigManagerProvider;
   private final Provider remoteConfigRepositoryProvider;
   private final Provider analyticsProvider;

   public AppLinkingModule_ProvideGetAppLinkingAbUseCaseFactory(AppLinkingModule module, Provider remoteConfigManagerProvider, Provider remoteConfigRepositoryProvider, Provider analyticsProvider) {
      this.module = module;
      this.remoteConfigManagerProvider = remoteConfigManagerProvider;
      this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static AppLinkingModule_ProvideGetAppLinkingAbUseCaseFactory create(
      AppLinkingModule module, javax.inject.Provider remoteConfigManagerProvider, javax.inject.Provider remoteConfigRepositoryProvider, javax.inject.Provider analyticsProvider
   ) {
      // Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the fields hold
      // dagger.internal.Provider instances on both construction paths.
      return new AppLinkingModule_ProvideGetAppLinkingAbUseCaseFactory(module, Providers.asDaggerProvider(remoteConfigManagerProvider), Providers.asDaggerProvider(remoteConfigRepositoryProvider), Providers.asDaggerProvider(analyticsProvider));
   }

   public static AppLinkingModule_ProvideGetAppLinkingAbUseCaseFactory create(
      AppLinkingModule module, Provider remoteConfigManagerProvider, Provider remoteConfigRepositoryProvider, Provider analyticsProvider
   ) {
      return new AppLinkingModule_ProvideGetAppLinkingAbUseCaseFactory(module, remoteConfigManagerProvider, remoteConfigRepositoryProvider, analyticsProvider);
   }

   public static GetAppLinkingAbUseCase provideGetAppLinkingAbUseCase(
      AppLinkingModule module, RemoteConfigManager remoteConfigManager, RemoteConfigRepository remoteConfigRepository, Analytics analytics
   ) {
      // Throws a NullPointerException if the module method returns null, so callers never receive
      // a null use case.
      return (GetAppLinkingAbUseCase)Preconditions.checkNotNullFromProvides(module.provideGetAppLinkingAbUseCase(remoteConfigManager, remoteConfigRepository, analytics));
   }

   @Override
   public GetAppLinkingAbUseCase get() {
      // Calls every provider anew on each get(); nothing is cached here, so whether the same
      // instance comes back depends on the providers and module passed in.
      return provideGetAppLinkingAbUseCase(
         this.module,
         (RemoteConfigManager)this.remoteConfigManagerProvider.get(),
         (RemoteConfigRepository)this.remoteConfigRepositoryProvider.get(),
         (Analytics)this.analyticsProvider.get()
      );
   }
}
