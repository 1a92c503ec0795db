/*
 * Assembles an OffersRepository from an OfferResponseMapper and an OffersFetcher. These are the
 * same types the neighbouring OfferResponseMapper and OffersFetcher factories produce. Both inputs
 * are taken lazily from providers and handed to the module's provideOffersRepository method. The
 * repository sits at the end of the data-side chain: it is the dependency the three offer use-case
 * factories request.
 */
package com.zalrelio.marketplace.offer.data.di;

import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper;
import com.zalrelio.marketplace.offer.data.OffersFetcher;
import com.zalrelio.marketplace.offer.domain.OffersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferDataModule_ProvideOffersRepositoryFactory implements Factory<OffersRepository> {
  private final OfferDataModule module;

  private final Provider<OfferResponseMapper> offerResponseMapperProvider;

  private final Provider<OffersFetcher> offersFetcherProvider;

  public OfferDataModule_ProvideOffersRepositoryFactory(OfferDataModule module,
      Provider<OfferResponseMapper> offerResponseMapperProvider,
      Provider<OffersFetcher> offersFetcherProvider) {
    this.module = module;
    this.offerResponseMapperProvider = offerResponseMapperProvider;
    this.offersFetcherProvider = offersFetcherProvider;
  }

  @Override
  public OffersRepository get() {
    // The mapper provider is queried first, then the fetcher provider, matching the argument
    // order. Each get() call resolves both again.
    return provideOffersRepository(module, offerResponseMapperProvider.get(), offersFetcherProvider.get());
  }

  public static OfferDataModule_ProvideOffersRepositoryFactory create(OfferDataModule module,
      Provider<OfferResponseMapper> offerResponseMapperProvider,
      Provider<OffersFetcher> offersFetcherProvider) {
    return new OfferDataModule_ProvideOffersRepositoryFactory(module, offerResponseMapperProvider, offersFetcherProvider);
  }

  /**
   * This static entry point is usable without a factory instance, for instance by code that
   * already holds the mapper and fetcher.
   */
  public static OffersRepository provideOffersRepository(OfferDataModule instance,
      OfferResponseMapper offerResponseMapper, OffersFetcher offersFetcher) {
    // A null repository from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOffersRepository(offerResponseMapper, offersFetcher));
  }
}
