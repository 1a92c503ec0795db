/*
 * Creates a BuyBoyPriceMapper for Dagger. get() takes a PriceMapper from its Provider and passes
 * it to the static provideBuyBoyPriceMapper, which delegates to PdpDomainModule and rejects a null
 * result.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.model.product.BuyBoyPriceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideBuyBoyPriceMapperFactory implements Factory<BuyBoyPriceMapper> {
  private final PdpDomainModule module;

  private final Provider<PriceMapper> priceMapperProvider;

  public PdpDomainModule_ProvideBuyBoyPriceMapperFactory(PdpDomainModule module,
      Provider<PriceMapper> priceMapperProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
  }

  @Override
  public BuyBoyPriceMapper get() {
    return provideBuyBoyPriceMapper(module, priceMapperProvider.get());
  }

  public static PdpDomainModule_ProvideBuyBoyPriceMapperFactory create(PdpDomainModule module,
      Provider<PriceMapper> priceMapperProvider) {
    return new PdpDomainModule_ProvideBuyBoyPriceMapperFactory(module, priceMapperProvider);
  }

  public static BuyBoyPriceMapper provideBuyBoyPriceMapper(PdpDomainModule module,
      PriceMapper priceMapper) {
    // The module decides how the PriceMapper is wrapped. This line only enforces a non-null
    // result, throwing a NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(module.provideBuyBoyPriceMapper(priceMapper));
  }
}
