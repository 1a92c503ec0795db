/*
 * Supplies a DeliveryInfoMapper to Dagger. On every get() it reads a PriceMapper from its Provider
 * and forwards it to the static provideDeliveryInfoMapper, which asks PdpDomainModule to build the
 * mapper.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.model.product.DeliveryInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideDeliveryInfoMapperFactory implements Factory<DeliveryInfoMapper> {
  private final PdpDomainModule module;

  private final Provider<PriceMapper> priceMapperProvider;

  public PdpDomainModule_ProvideDeliveryInfoMapperFactory(PdpDomainModule module,
      Provider<PriceMapper> priceMapperProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
  }

  @Override
  public DeliveryInfoMapper get() {
    return provideDeliveryInfoMapper(module, priceMapperProvider.get());
  }

  public static PdpDomainModule_ProvideDeliveryInfoMapperFactory create(PdpDomainModule module,
      Provider<PriceMapper> priceMapperProvider) {
    return new PdpDomainModule_ProvideDeliveryInfoMapperFactory(module, priceMapperProvider);
  }

  public static DeliveryInfoMapper provideDeliveryInfoMapper(PdpDomainModule module,
      PriceMapper priceMapper) {
    // A null from module.provideDeliveryInfoMapper triggers a NullPointerException from
    // checkNotNullFromProvides rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideDeliveryInfoMapper(priceMapper));
  }
}
