/*
 * Builds BuyAgainMapper instances for Dagger by delegating to
 * BuyAgainDataModule.provideBuyAgainMapper with a PriceMapper and an EnergyMapper. The constructor
 * stores the module and the two providers. get() resolves both providers at call time and forwards
 * them to the static provideBuyAgainMapper, which passes the module's result through Dagger's
 * Preconditions check so that a null fails with an exception instead of flowing on.
 */
package com.zalrelio.marketplace.buy_again.data;

import com.zalrelio.marketplace.buy_again.ui.viewmodel.BuyAgainMapper;
import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.model.EnergyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyAgainDataModule_ProvideBuyAgainMapperFactory implements Factory<BuyAgainMapper> {
  private final BuyAgainDataModule module;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<EnergyMapper> energyMapperProvider;

  public BuyAgainDataModule_ProvideBuyAgainMapperFactory(BuyAgainDataModule module,
      Provider<PriceMapper> priceMapperProvider, Provider<EnergyMapper> energyMapperProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
    this.energyMapperProvider = energyMapperProvider;
  }

  @Override
  public BuyAgainMapper get() {
    // The price mapper is fetched before the energy mapper, matching the module method's parameter
    // order.
    return provideBuyAgainMapper(module, priceMapperProvider.get(), energyMapperProvider.get());
  }

  public static BuyAgainDataModule_ProvideBuyAgainMapperFactory create(BuyAgainDataModule module,
      Provider<PriceMapper> priceMapperProvider, Provider<EnergyMapper> energyMapperProvider) {
    return new BuyAgainDataModule_ProvideBuyAgainMapperFactory(module, priceMapperProvider, energyMapperProvider);
  }

  public static BuyAgainMapper provideBuyAgainMapper(BuyAgainDataModule instance,
      PriceMapper priceMapper, EnergyMapper energyMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuyAgainMapper(priceMapper, energyMapper));
  }
}
