/*
 * Builds the SearchResponseMapper through SearchResultsDataModule from six mapper collaborators:
 * FbkResponseMapper, NDDTimeMapper, PriceMapper, EnergyMapper, TrackingDataMapper and
 * DeliveryResponseMapper. Each is held behind its own provider. get() resolves the six in that
 * order and hands them, with the module, to the static provideSearchResponseMapper. That method
 * builds the result through the module and passes it through f.d. create offers the same
 * construction as the constructor.
 */
package com.zalrelio.marketplace.search.data;

import com.zalrelio.marketplace.common.fbk.FbkResponseMapper;
import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.mabaya_tracking.data.TrackingDataMapper;
import com.zalrelio.marketplace.model.EnergyMapper;
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper;
import com.zalrelio.marketplace.model.product.NDDTimeMapper;

import dagger.internal.c_2;
import dagger.internal.f;

import javax.inject.a_2;

public final class SearchResultsDataModule_ProvideSearchResponseMapperFactory implements c_2<SearchResponseMapper> {
  private final SearchResultsDataModule module;

  /**
   * Despite the field name, this supplies FbkResponseMapper and becomes the first argument of the
   * module call.
   */
  private final a_2<FbkResponseMapper> fbkTypeMapperProvider;

  /**
   * The remaining five providers follow the same order as the constructor and module parameters;
   * keeping that order in the constructor, create and get() keeps each provider tied to the right
   * argument.
   */
  private final a_2<NDDTimeMapper> nddTimeMapperProvider;
  private final a_2<PriceMapper> priceMapperProvider;
  private final a_2<EnergyMapper> energyMapperProvider;
  private final a_2<TrackingDataMapper> trackingMapperProvider;
  private final a_2<DeliveryResponseMapper> deliveryResponseMapperProvider;

  public SearchResultsDataModule_ProvideSearchResponseMapperFactory(SearchResultsDataModule module,
                                                                    a_2<FbkResponseMapper> fbkTypeMapperProvider,
                                                                    a_2<NDDTimeMapper> nddTimeMapperProvider,
                                                                    a_2<PriceMapper> priceMapperProvider,
                                                                    a_2<EnergyMapper> energyMapperProvider,
                                                                    a_2<TrackingDataMapper> trackingMapperProvider,
                                                                    a_2<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    // Assignment only: no provider is read here, so creating the factory builds none of the six
    // mappers.
    this.module = module;
    this.fbkTypeMapperProvider = fbkTypeMapperProvider;
    this.nddTimeMapperProvider = nddTimeMapperProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.energyMapperProvider = energyMapperProvider;
    this.trackingMapperProvider = trackingMapperProvider;
    this.deliveryResponseMapperProvider = deliveryResponseMapperProvider;
  }

  @Override
  public SearchResponseMapper get() {
    // All six providers are read on every call, left to right, before the module method runs. If
    // one of them throws, the module is never reached and no mapper is returned.
    return provideSearchResponseMapper(module, fbkTypeMapperProvider.get(), nddTimeMapperProvider.get(), priceMapperProvider.get(), energyMapperProvider.get(), trackingMapperProvider.get(), deliveryResponseMapperProvider.get());
  }

  public static SearchResultsDataModule_ProvideSearchResponseMapperFactory create(
      SearchResultsDataModule module, a_2<FbkResponseMapper> fbkTypeMapperProvider,
      a_2<NDDTimeMapper> nddTimeMapperProvider, a_2<PriceMapper> priceMapperProvider,
      a_2<EnergyMapper> energyMapperProvider, a_2<TrackingDataMapper> trackingMapperProvider,
      a_2<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    return new SearchResultsDataModule_ProvideSearchResponseMapperFactory(module, fbkTypeMapperProvider, nddTimeMapperProvider, priceMapperProvider, energyMapperProvider, trackingMapperProvider, deliveryResponseMapperProvider);
  }

  public static SearchResponseMapper provideSearchResponseMapper(SearchResultsDataModule instance,
      FbkResponseMapper fbkTypeMapper, NDDTimeMapper nddTimeMapper, PriceMapper priceMapper,
      EnergyMapper energyMapper, TrackingDataMapper trackingMapper,
      DeliveryResponseMapper deliveryResponseMapper) {
    // Each parameter has a distinct type, so positional mistakes between these six are caught at
    // compile time.
    return f.d(instance.provideSearchResponseMapper(fbkTypeMapper, nddTimeMapper, priceMapper, energyMapper, trackingMapper, deliveryResponseMapper));
  }
}
