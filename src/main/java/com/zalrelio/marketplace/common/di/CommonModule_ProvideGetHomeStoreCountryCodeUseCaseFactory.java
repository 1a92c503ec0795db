/*
 * Produces a GetHomeStoreCountryCodeUseCase from a StoreDataCacheProxy by way of
 * CommonModule.provideGetHomeStoreCountryCodeUseCase. get() asks the proxy provider for an
 * instance and passes it to the static helper, which rejects a null return. The javax.inject
 * create overload adapts its provider first, so the constructor sees one Provider type.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonModule_ProvideGetHomeStoreCountryCodeUseCaseFactory implements Factory<GetHomeStoreCountryCodeUseCase> {
  private final CommonModule module;

  private final Provider<StoreDataCacheProxy> storeDataCacheProxyProvider;

  public CommonModule_ProvideGetHomeStoreCountryCodeUseCaseFactory(CommonModule module,
      Provider<StoreDataCacheProxy> storeDataCacheProxyProvider) {
    this.module = module;
    this.storeDataCacheProxyProvider = storeDataCacheProxyProvider;
  }

  @Override
  public GetHomeStoreCountryCodeUseCase get() {
    // The proxy is looked up when a use case is requested, not when the factory is built, so the
    // factory can exist before any proxy is fetched.
    return provideGetHomeStoreCountryCodeUseCase(module, storeDataCacheProxyProvider.get());
  }

  public static CommonModule_ProvideGetHomeStoreCountryCodeUseCaseFactory create(
      CommonModule module, javax.inject.Provider<StoreDataCacheProxy> storeDataCacheProxyProvider) {
    return new CommonModule_ProvideGetHomeStoreCountryCodeUseCaseFactory(module, Providers.asDaggerProvider(storeDataCacheProxyProvider));
  }

  public static CommonModule_ProvideGetHomeStoreCountryCodeUseCaseFactory create(
      CommonModule module, Provider<StoreDataCacheProxy> storeDataCacheProxyProvider) {
    return new CommonModule_ProvideGetHomeStoreCountryCodeUseCaseFactory(module, storeDataCacheProxyProvider);
  }

  public static GetHomeStoreCountryCodeUseCase provideGetHomeStoreCountryCodeUseCase(
      CommonModule instance, StoreDataCacheProxy storeDataCacheProxy) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHomeStoreCountryCodeUseCase(storeDataCacheProxy));
  }
}
