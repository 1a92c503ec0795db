/*
 * Supplies FetchBrandsUseCase objects to Dagger: get() pulls a BrandRepository from its provider
 * and passes it, with the stored module, to the static provideFetchBrandsUseCase. That method
 * calls the module and rejects a null result. The static create and provide methods let callers
 * build the factory, or get a use case, without holding a factory instance.
 */
package com.zalrelio.marketplace.brand.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandDomainModule_ProvideFetchBrandsUseCaseFactory implements Factory<FetchBrandsUseCase> {
  private final BrandDomainModule module;

  private final Provider<BrandRepository> brandRepositoryProvider;

  public BrandDomainModule_ProvideFetchBrandsUseCaseFactory(BrandDomainModule module,
      Provider<BrandRepository> brandRepositoryProvider) {
    this.module = module;
    this.brandRepositoryProvider = brandRepositoryProvider;
  }

  @Override
  public FetchBrandsUseCase get() {
    // The repository is requested only when get() runs, not when the factory is constructed.
    return provideFetchBrandsUseCase(module, brandRepositoryProvider.get());
  }

  public static BrandDomainModule_ProvideFetchBrandsUseCaseFactory create(BrandDomainModule module,
      Provider<BrandRepository> brandRepositoryProvider) {
    return new BrandDomainModule_ProvideFetchBrandsUseCaseFactory(module, brandRepositoryProvider);
  }

  public static FetchBrandsUseCase provideFetchBrandsUseCase(BrandDomainModule instance,
      BrandRepository brandRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchBrandsUseCase(brandRepository));
  }
}
