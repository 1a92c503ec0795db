/*
 * Produces a FetchProductUseCase for Dagger from a ProductDetailsRepository. The repository
 * Provider is stored at construction and read on each get(), and the value goes to the static
 * provideFetchProductUseCase, which lets PdpDomainModule create the use case.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.model.ProductDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideFetchProductUseCaseFactory implements Factory<FetchProductUseCase> {
  private final PdpDomainModule module;

  private final Provider<ProductDetailsRepository> productDetailsRepositoryProvider;

  public PdpDomainModule_ProvideFetchProductUseCaseFactory(PdpDomainModule module,
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    this.module = module;
    this.productDetailsRepositoryProvider = productDetailsRepositoryProvider;
  }

  @Override
  public FetchProductUseCase get() {
    return provideFetchProductUseCase(module, productDetailsRepositoryProvider.get());
  }

  public static PdpDomainModule_ProvideFetchProductUseCaseFactory create(PdpDomainModule module,
      Provider<ProductDetailsRepository> productDetailsRepositoryProvider) {
    return new PdpDomainModule_ProvideFetchProductUseCaseFactory(module, productDetailsRepositoryProvider);
  }

  public static FetchProductUseCase provideFetchProductUseCase(PdpDomainModule module,
      ProductDetailsRepository productDetailsRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injection of FetchProductUseCase never receives a null.
    return Preconditions.checkNotNullFromProvides(module.provideFetchProductUseCase(productDetailsRepository));
  }
}
