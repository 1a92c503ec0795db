/*
 * Creates the GetBrandsUseCase binding by combining a BrandRepository with a
 * GetHomeStoreCountryCodeUseCase and delegating to BrandDomainModule.provideGetBrandsUseCase.
 * Construction only stores the module and the two providers. The dependencies are pulled inside
 * get(), so this factory can be wired before those providers are able to produce values. The two
 * create overloads let callers holding either javax.inject or Dagger providers build it.
 */
package com.zalrelio.marketplace.brand.domain;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrandDomainModule_ProvideGetBrandsUseCaseFactory implements Factory<GetBrandsUseCase> {
  /**
   * Module instance whose provideGetBrandsUseCase method holds the actual construction logic; this
   * class only forwards to it.
   */
  private final BrandDomainModule module;

  private final Provider<BrandRepository> brandRepositoryProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public BrandDomainModule_ProvideGetBrandsUseCaseFactory(BrandDomainModule module,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.module = module;
    this.brandRepositoryProvider = brandRepositoryProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public GetBrandsUseCase get() {
    // Resolves the repository and the country-code use case on each call, so a new use case is
    // built every time unless the caller scopes this factory.
    return provideGetBrandsUseCase(module, brandRepositoryProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  public static BrandDomainModule_ProvideGetBrandsUseCaseFactory create(BrandDomainModule module,
      javax.inject.Provider<BrandRepository> brandRepositoryProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new BrandDomainModule_ProvideGetBrandsUseCaseFactory(module, Providers.asDaggerProvider(brandRepositoryProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static BrandDomainModule_ProvideGetBrandsUseCaseFactory create(BrandDomainModule module,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new BrandDomainModule_ProvideGetBrandsUseCaseFactory(module, brandRepositoryProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  public static GetBrandsUseCase provideGetBrandsUseCase(BrandDomainModule instance,
      BrandRepository brandRepository,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // Rejects a null result with NullPointerException, which keeps provided bindings non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBrandsUseCase(brandRepository, getHomeStoreCountryCodeUseCase));
  }
}
