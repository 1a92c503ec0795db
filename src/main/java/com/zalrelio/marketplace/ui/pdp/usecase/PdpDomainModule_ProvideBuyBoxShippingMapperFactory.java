/*
 * Supplies a BuyBoxShippingMapper to Dagger from five dependencies: a DeliveryInfoMapper, a
 * PriceMapper, Resources, an NDDTimeMapper and a DeliveryResponseMapper. The constructor or
 * create() stores the module and one Provider for each dependency without resolving them. Each
 * get() reads every Provider once and forwards the values to the static
 * provideBuyBoxShippingMapper. That method delegates to PdpDomainModule and rejects a null result,
 * so the two entry points differ only in whether dependencies arrive as Providers or as ready
 * objects.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.model.product.BuyBoxShippingMapper;
import com.zalrelio.marketplace.model.product.DeliveryInfoMapper;
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper;
import com.zalrelio.marketplace.model.product.NDDTimeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideBuyBoxShippingMapperFactory implements Factory<BuyBoxShippingMapper> {
  private final PdpDomainModule module;

  /**
   * Resolved per get(). The DeliveryInfoMapper and the PriceMapper below both take part, so the
   * same PriceMapper type may reach the shipping mapper both directly and through this mapper.
   */
  private final Provider<DeliveryInfoMapper> deliveryInfoMapperProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Provides the NDDTimeMapper passed as nddTimeMapper, fourth among the dependency arguments of
   * provideBuyBoxShippingMapper.
   */
  private final Provider<NDDTimeMapper> nddTimeMapperProvider;

  private final Provider<DeliveryResponseMapper> deliveryResponseMapperProvider;

  public PdpDomainModule_ProvideBuyBoxShippingMapperFactory(PdpDomainModule module,
      Provider<DeliveryInfoMapper> deliveryInfoMapperProvider,
      Provider<PriceMapper> priceMapperProvider, Provider<Resources> resourcesProvider,
      Provider<NDDTimeMapper> nddTimeMapperProvider,
      Provider<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    this.module = module;
    this.deliveryInfoMapperProvider = deliveryInfoMapperProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.nddTimeMapperProvider = nddTimeMapperProvider;
    this.deliveryResponseMapperProvider = deliveryResponseMapperProvider;
  }

  @Override
  public BuyBoxShippingMapper get() {
    // The argument order is deliveryInfo, price, resources, nddTime, deliveryResponse, matching
    // the static method. Reordering it requires changing both signatures together.
    return provideBuyBoxShippingMapper(module, deliveryInfoMapperProvider.get(), priceMapperProvider.get(), resourcesProvider.get(), nddTimeMapperProvider.get(), deliveryResponseMapperProvider.get());
  }

  public static PdpDomainModule_ProvideBuyBoxShippingMapperFactory create(PdpDomainModule module,
      Provider<DeliveryInfoMapper> deliveryInfoMapperProvider,
      Provider<PriceMapper> priceMapperProvider, Provider<Resources> resourcesProvider,
      Provider<NDDTimeMapper> nddTimeMapperProvider,
      Provider<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    return new PdpDomainModule_ProvideBuyBoxShippingMapperFactory(module, deliveryInfoMapperProvider, priceMapperProvider, resourcesProvider, nddTimeMapperProvider, deliveryResponseMapperProvider);
  }

  public static BuyBoxShippingMapper provideBuyBoxShippingMapper(PdpDomainModule module,
      DeliveryInfoMapper deliveryInfoMapper, PriceMapper priceMapper, Resources resources,
      NDDTimeMapper nddTimeMapper, DeliveryResponseMapper deliveryResponseMapper) {
    // checkNotNullFromProvides converts a null from module.provideBuyBoxShippingMapper into a
    // NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(module.provideBuyBoxShippingMapper(deliveryInfoMapper, priceMapper, resources, nddTimeMapper, deliveryResponseMapper));
  }
}
