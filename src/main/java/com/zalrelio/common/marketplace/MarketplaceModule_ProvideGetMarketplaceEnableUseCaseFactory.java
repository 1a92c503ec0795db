/*
 * Supplies a GetMarketplaceEnabledUseCase to Dagger. Each get() call pulls a StoreRepository and a
 * GetHomeStoreCountryCodeUseCase from their providers and passes both to
 * MarketplaceModule.provideGetMarketplaceEnableUseCase. The two create overloads differ only in
 * whether the providers arrive as javax.inject or Dagger providers, and the javax ones are wrapped
 * first. Nothing is cached here, so each get() returns whatever the module method produces for the
 * freshly resolved dependencies.
 */
package com.zalrelio.common.marketplace;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.common.store.domain.StoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MarketplaceModule_ProvideGetMarketplaceEnableUseCaseFactory implements Factory {
   private final MarketplaceModule module;
   private final Provider storeRepositoryProvider;
   private final Provider getHomeStoreCountryCodeUseCaseProvider;

   public MarketplaceModule_ProvideGetMarketplaceEnableUseCaseFactory(MarketplaceModule module, Provider storeRepositoryProvider, Provider getHomeStoreCountryCodeUseCaseProvider) {
      this.module = module;
      this.storeRepositoryProvider = storeRepositoryProvider;
      this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
   }

   /**
    * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the stored fields hold
    * Dagger providers whichever overload the graph calls.
    */
   public static MarketplaceModule_ProvideGetMarketplaceEnableUseCaseFactory create(MarketplaceModule module, javax.inject.Provider<StoreRepository> storeRepositoryProvider, javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
      return new MarketplaceModule_ProvideGetMarketplaceEnableUseCaseFactory(module, Providers.asDaggerProvider(storeRepositoryProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
   }

   public static MarketplaceModule_ProvideGetMarketplaceEnableUseCaseFactory create(MarketplaceModule module, Provider<StoreRepository> storeRepositoryProvider, Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
      return new MarketplaceModule_ProvideGetMarketplaceEnableUseCaseFactory(module, storeRepositoryProvider, getHomeStoreCountryCodeUseCaseProvider);
   }

   public static GetMarketplaceEnabledUseCase provideGetMarketplaceEnableUseCase(MarketplaceModule module, StoreRepository repository, GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
      // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
      // so a null use case fails here rather than later at the injection site.
      return (GetMarketplaceEnabledUseCase)Preconditions.checkNotNullFromProvides(module.provideGetMarketplaceEnableUseCase(repository, getHomeStoreCountryCodeUseCase));
   }

   @Override
   public GetMarketplaceEnabledUseCase get() {
      return provideGetMarketplaceEnableUseCase(this.module, (StoreRepository)this.storeRepositoryProvider.get(), (GetHomeStoreCountryCodeUseCase)this.getHomeStoreCountryCodeUseCaseProvider.get());
   }
}
