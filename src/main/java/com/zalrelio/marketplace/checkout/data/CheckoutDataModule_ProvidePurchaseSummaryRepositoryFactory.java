/*
 * Creates the PurchaseSummaryRepository that CheckoutDataModule builds from the MarketplaceApi
 * service, a PurchaseSummaryMapper and a ZipCodePersister. The factory holds the module and one
 * provider per input. get() reads each provider and passes the values to the static
 * providePurchaseSummaryRepository, which calls the module and rejects null. The binding is
 * declared against the domain-package PurchaseSummaryRepository type, which is the input the
 * checkout domain use case factories take.
 */
package com.zalrelio.marketplace.checkout.data;

import com.zalrelio.marketplace.checkout.domain.PurchaseSummaryRepository;
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister;
import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDataModule_ProvidePurchaseSummaryRepositoryFactory implements Factory<PurchaseSummaryRepository> {
  private final CheckoutDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  private final Provider<PurchaseSummaryMapper> purchaseSummaryMapperProvider;

  private final Provider<ZipCodePersister> zipCodePersisterProvider;

  public CheckoutDataModule_ProvidePurchaseSummaryRepositoryFactory(CheckoutDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<PurchaseSummaryMapper> purchaseSummaryMapperProvider,
      Provider<ZipCodePersister> zipCodePersisterProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.purchaseSummaryMapperProvider = purchaseSummaryMapperProvider;
    this.zipCodePersisterProvider = zipCodePersisterProvider;
  }

  @Override
  public PurchaseSummaryRepository get() {
    // This factory keeps no result, so each call asks the API, mapper and zip-code persister
    // providers and then the module again. Any sharing of one repository has to come from how this
    // binding is scoped.
    return providePurchaseSummaryRepository(module, marketplaceApiProvider.get(), purchaseSummaryMapperProvider.get(), zipCodePersisterProvider.get());
  }

  public static CheckoutDataModule_ProvidePurchaseSummaryRepositoryFactory create(
      CheckoutDataModule module, Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<PurchaseSummaryMapper> purchaseSummaryMapperProvider,
      Provider<ZipCodePersister> zipCodePersisterProvider) {
    return new CheckoutDataModule_ProvidePurchaseSummaryRepositoryFactory(module, marketplaceApiProvider, purchaseSummaryMapperProvider, zipCodePersisterProvider);
  }

  public static PurchaseSummaryRepository providePurchaseSummaryRepository(CheckoutDataModule instance,
      MarketplaceApi marketplaceApi, PurchaseSummaryMapper purchaseSummaryMapper,
      ZipCodePersister zipCodePersister) {
    // The module's result passes through checkNotNullFromProvides, which throws if it is null.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseSummaryRepository(marketplaceApi, purchaseSummaryMapper, zipCodePersister));
  }
}
