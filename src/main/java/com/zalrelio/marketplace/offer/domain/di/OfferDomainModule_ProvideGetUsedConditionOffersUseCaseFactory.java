/*
 * Supplies the GetUsedConditionOffersUseCase by handing an OffersRepository to the module's
 * provideGetUsedConditionOffersUseCase method. The repository provider is consulted lazily on each
 * get() call. Because no instance is cached, each request builds a use case again. It has the same
 * repository input as the new-condition and update use-case factories.
 */
package com.zalrelio.marketplace.offer.domain.di;

import com.zalrelio.marketplace.offer.domain.GetUsedConditionOffersUseCase;
import com.zalrelio.marketplace.offer.domain.OffersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferDomainModule_ProvideGetUsedConditionOffersUseCaseFactory implements Factory<GetUsedConditionOffersUseCase> {
  private final OfferDomainModule module;

  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferDomainModule_ProvideGetUsedConditionOffersUseCaseFactory(OfferDomainModule module,
      Provider<OffersRepository> offersRepositoryProvider) {
    this.module = module;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public GetUsedConditionOffersUseCase get() {
    // The repository is obtained first and then passed straight to the module.
    return provideGetUsedConditionOffersUseCase(module, offersRepositoryProvider.get());
  }

  public static OfferDomainModule_ProvideGetUsedConditionOffersUseCaseFactory create(
      OfferDomainModule module, Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferDomainModule_ProvideGetUsedConditionOffersUseCaseFactory(module, offersRepositoryProvider);
  }

  /**
   * Usable without a factory instance, for example by a caller that already holds the repository.
   */
  public static GetUsedConditionOffersUseCase provideGetUsedConditionOffersUseCase(
      OfferDomainModule instance, OffersRepository offersRepository) {
    // The module's result must be non-null, or a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUsedConditionOffersUseCase(offersRepository));
  }
}
