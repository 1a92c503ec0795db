/*
 * Supplies the UpdateOffersUseCase by handing an OffersRepository to the module's
 * provideUpdateOffersUseCase method. The repository is requested from its provider on every get()
 * call. Nothing is cached here, so whether this use case shares its repository with the read use
 * cases depends on how that provider is bound.
 */
package com.zalrelio.marketplace.offer.domain.di;

import com.zalrelio.marketplace.offer.domain.OffersRepository;
import com.zalrelio.marketplace.offer.domain.UpdateOffersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferDomainModule_ProvideUpdateOffersUseCaseFactory implements Factory<UpdateOffersUseCase> {
  private final OfferDomainModule module;

  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferDomainModule_ProvideUpdateOffersUseCaseFactory(OfferDomainModule module,
      Provider<OffersRepository> offersRepositoryProvider) {
    this.module = module;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public UpdateOffersUseCase get() {
    // The provider is resolved before the module runs, so each call may see a new repository if
    // the binding is unscoped.
    return provideUpdateOffersUseCase(module, offersRepositoryProvider.get());
  }

  public static OfferDomainModule_ProvideUpdateOffersUseCaseFactory create(
      OfferDomainModule module, Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferDomainModule_ProvideUpdateOffersUseCaseFactory(module, offersRepositoryProvider);
  }

  public static UpdateOffersUseCase provideUpdateOffersUseCase(OfferDomainModule instance,
      OffersRepository offersRepository) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateOffersUseCase(offersRepository));
  }
}
