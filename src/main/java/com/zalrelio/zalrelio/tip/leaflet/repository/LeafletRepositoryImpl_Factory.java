/*
 * Dagger factory that builds a new LeafletRepositoryImpl on each get call, passing in the
 * CblLeafletFetcher that its provider yields at that moment.
 */
package com.zalrelio.zalrelio.tip.leaflet.repository;

import com.zalrelio.common.cbl.persistence.leaflet.CblLeafletFetcher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeafletRepositoryImpl_Factory implements Factory<LeafletRepositoryImpl> {
  private final Provider<CblLeafletFetcher> cblLeafletFetcherProvider;

  public LeafletRepositoryImpl_Factory(Provider<CblLeafletFetcher> cblLeafletFetcherProvider) {
    this.cblLeafletFetcherProvider = cblLeafletFetcherProvider;
  }

  @Override
  public LeafletRepositoryImpl get() {
    return newInstance(cblLeafletFetcherProvider.get());
  }

  /**
   * Wraps a javax.inject provider as Dagger's Provider type, so both kinds of provider reach the
   * same constructor.
   */
  public static LeafletRepositoryImpl_Factory create(
      javax.inject.Provider<CblLeafletFetcher> cblLeafletFetcherProvider) {
    return new LeafletRepositoryImpl_Factory(Providers.asDaggerProvider(cblLeafletFetcherProvider));
  }

  public static LeafletRepositoryImpl_Factory create(
      Provider<CblLeafletFetcher> cblLeafletFetcherProvider) {
    return new LeafletRepositoryImpl_Factory(cblLeafletFetcherProvider);
  }

  /**
   * Builds the repository directly, without a provider, for callers that already hold a fetcher.
   */
  public static LeafletRepositoryImpl newInstance(CblLeafletFetcher cblLeafletFetcher) {
    return new LeafletRepositoryImpl(cblLeafletFetcher);
  }
}
