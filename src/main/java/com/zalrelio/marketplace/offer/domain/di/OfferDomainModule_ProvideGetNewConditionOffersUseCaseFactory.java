/*
 * Supplies the GetNewConditionOffersUseCase by passing an OffersRepository to the module's
 * provideGetNewConditionOffersUseCase method. The repository comes from a provider that is
 * consulted on every get() call. Nothing is cached, so whether callers share one repository
 * depends on that provider's binding. The used-condition and update use-case factories take the
 * same single repository input.
 */
package com.zalrelio.marketplace.offer.domain.di;

import com.zalrelio.marketplace.offer.domain.GetNewConditionOffersUseCase;
import com.zalrelio.marketplace.offer.domain.OffersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferDomainModule_ProvideGetNewConditionOffersUseCaseFactory implements Factory<GetNewConditionOffersUseCase> {
  private final OfferDomainModule module;

  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferDomainModule_ProvideGetNewConditionOffersUseCaseFactory(OfferDomainModule module,
      Provider<OffersRepository> offersRepositoryProvider) {
    this.module = module;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public GetNewConditionOffersUseCase get() {
    // Resolving the repository happens before the module call, so a failure in the provider
    // surfaces before any use case is built.
    return provideGetNewConditionOffersUseCase(module, offersRepositoryProvider.get());
  }

  public static OfferDomainModule_ProvideGetNewConditionOffersUseCaseFactory create(
      OfferDomainModule module, Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferDomainModule_ProvideGetNewConditionOffersUseCaseFactory(module, offersRepositoryProvider);
  }

  /**
   * Callers holding a repository can build the use case through this method without going through
   * a Provider.
   */
  public static GetNewConditionOffersUseCase provideGetNewConditionOffersUseCase(
      OfferDomainModule instance, OffersRepository offersRepository) {
    // A null use case from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetNewConditionOffersUseCase(offersRepository));
  }
}
