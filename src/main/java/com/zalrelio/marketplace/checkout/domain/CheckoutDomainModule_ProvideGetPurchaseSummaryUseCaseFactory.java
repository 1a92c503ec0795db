/*
 * Supplies GetPurchaseSummaryUseCase from CheckoutDomainModule using a PurchaseSummaryRepository.
 * get() obtains the repository, and the static helper then calls the module and throws if it
 * returns null. create takes the module and the repository provider in the same order as the
 * constructor.
 */
package com.zalrelio.marketplace.checkout.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDomainModule_ProvideGetPurchaseSummaryUseCaseFactory implements Factory<GetPurchaseSummaryUseCase> {
  private final CheckoutDomainModule module;

  private final Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider;

  public CheckoutDomainModule_ProvideGetPurchaseSummaryUseCaseFactory(CheckoutDomainModule module,
      Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider) {
    this.module = module;
    this.purchaseSummaryRepositoryProvider = purchaseSummaryRepositoryProvider;
  }

  @Override
  public GetPurchaseSummaryUseCase get() {
    return provideGetPurchaseSummaryUseCase(module, purchaseSummaryRepositoryProvider.get());
  }

  public static CheckoutDomainModule_ProvideGetPurchaseSummaryUseCaseFactory create(
      CheckoutDomainModule module,
      Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider) {
    return new CheckoutDomainModule_ProvideGetPurchaseSummaryUseCaseFactory(module, purchaseSummaryRepositoryProvider);
  }

  public static GetPurchaseSummaryUseCase provideGetPurchaseSummaryUseCase(
      CheckoutDomainModule instance, PurchaseSummaryRepository purchaseSummaryRepository) {
    // Both use case factories in this package take the same repository provider type. The fetch
    // and get use cases can therefore sit on one repository when that binding is shared.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPurchaseSummaryUseCase(purchaseSummaryRepository));
  }
}
