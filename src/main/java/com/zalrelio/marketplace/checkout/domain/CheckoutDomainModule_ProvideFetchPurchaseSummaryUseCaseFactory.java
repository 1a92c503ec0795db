/*
 * Supplies FetchPurchaseSummaryUseCase from CheckoutDomainModule, given a
 * PurchaseSummaryRepository. get() resolves the repository provider and passes it, along with the
 * stored module, to the static provideFetchPurchaseSummaryUseCase, which rejects a null result.
 * Its inputs match the get-summary factory in this package; the two differ only in which module
 * method builds the use case.
 */
package com.zalrelio.marketplace.checkout.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDomainModule_ProvideFetchPurchaseSummaryUseCaseFactory implements Factory<FetchPurchaseSummaryUseCase> {
  private final CheckoutDomainModule module;

  private final Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider;

  public CheckoutDomainModule_ProvideFetchPurchaseSummaryUseCaseFactory(
      CheckoutDomainModule module,
      Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider) {
    this.module = module;
    this.purchaseSummaryRepositoryProvider = purchaseSummaryRepositoryProvider;
  }

  @Override
  public FetchPurchaseSummaryUseCase get() {
    // The repository is read from its provider on each call, before the module method runs.
    return provideFetchPurchaseSummaryUseCase(module, purchaseSummaryRepositoryProvider.get());
  }

  public static CheckoutDomainModule_ProvideFetchPurchaseSummaryUseCaseFactory create(
      CheckoutDomainModule module,
      Provider<PurchaseSummaryRepository> purchaseSummaryRepositoryProvider) {
    return new CheckoutDomainModule_ProvideFetchPurchaseSummaryUseCaseFactory(module, purchaseSummaryRepositoryProvider);
  }

  public static FetchPurchaseSummaryUseCase provideFetchPurchaseSummaryUseCase(
      CheckoutDomainModule instance, PurchaseSummaryRepository purchaseSummaryRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchPurchaseSummaryUseCase(purchaseSummaryRepository));
  }
}
