/*
 * Supplies the MarketplaceHomeTrackingRepository from the static
 * HomeDomainModule.RepositoryModule.INSTANCE. Because no module or provider fields are needed,
 * create() always hands out one shared factory. Each get() still calls the module method again and
 * null-checks its result.
 */
package com.zalrelio.marketplace.home.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDomainModule_RepositoryModule_ProvideMarketplaceRepositoryFactory implements Factory<MarketplaceHomeTrackingRepository> {
  @Override
  public MarketplaceHomeTrackingRepository get() {
    return provideMarketplaceRepository();
  }

  public static HomeDomainModule_RepositoryModule_ProvideMarketplaceRepositoryFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static MarketplaceHomeTrackingRepository provideMarketplaceRepository() {
    return Preconditions.checkNotNullFromProvides(HomeDomainModule.RepositoryModule.INSTANCE.provideMarketplaceRepository());
  }

  /**
   * The nested holder class is only initialised when create() first reads INSTANCE, so the shared
   * factory is built lazily and thread-safely by the JVM's class initialisation.
   */
  private static final class InstanceHolder {
    static final HomeDomainModule_RepositoryModule_ProvideMarketplaceRepositoryFactory INSTANCE = new HomeDomainModule_RepositoryModule_ProvideMarketplaceRepositoryFactory();
  }
}
