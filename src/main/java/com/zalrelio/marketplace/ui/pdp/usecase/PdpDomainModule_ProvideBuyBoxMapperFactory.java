/*
 * Produces a BuyBoxMapper for Dagger from the PdpDomainModule and ten dependencies held behind
 * Providers. The constructor or create() only captures the module and the Providers. Each get()
 * then pulls one value from every Provider, in parameter order, and passes them all to the static
 * provideBuyBoxMapper. That static method also serves callers that already hold concrete
 * dependencies. This class caches nothing, so whether repeated get() calls yield the same mapper
 * depends on the Providers and on module.provideBuyBoxMapper.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.fbk.FbkResponseMapper;
import com.zalrelio.marketplace.common.product.CategoryMapper;
import com.zalrelio.marketplace.common.product.StockWarningMapper;
import com.zalrelio.marketplace.model.EnergyMapper;
import com.zalrelio.marketplace.model.product.BuyBoxMapper;
import com.zalrelio.marketplace.model.product.BuyBoxSellerMapper;
import com.zalrelio.marketplace.model.product.BuyBoxShippingMapper;
import com.zalrelio.marketplace.model.product.BuyBoyPriceMapper;
import com.zalrelio.marketplace.model.product.ConditionItemMapper;
import com.zalrelio.marketplace.model.product.ReturnInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideBuyBoxMapperFactory implements Factory<BuyBoxMapper> {
  /**
   * This module instance owns the real construction logic, and every get() call reuses it.
   */
  private final PdpDomainModule module;

  /**
   * This Provider and the ones below are queried on each get(), not at construction, so their
   * dependencies are created only when a mapper is requested.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ReturnInfoMapper> returnInfoMapperProvider;

  private final Provider<EnergyMapper> energyMapperProvider;

  private final Provider<ConditionItemMapper> conditionItemMapperProvider;

  private final Provider<BuyBoyPriceMapper> buyBoyPriceMapperProvider;

  private final Provider<BuyBoxShippingMapper> buyBoxShippingMapperProvider;

  private final Provider<BuyBoxSellerMapper> buyBoxSellerMapperProvider;

  /**
   * It supplies the FbkResponseMapper that is passed as the fbkTypeMapper argument. The field name
   * differs from its type, but its position in get() matches the module signature.
   */
  private final Provider<FbkResponseMapper> fbkTypeMapperProvider;

  private final Provider<StockWarningMapper> stockWarningMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  public PdpDomainModule_ProvideBuyBoxMapperFactory(PdpDomainModule module,
      Provider<Resources> resourcesProvider, Provider<ReturnInfoMapper> returnInfoMapperProvider,
      Provider<EnergyMapper> energyMapperProvider,
      Provider<ConditionItemMapper> conditionItemMapperProvider,
      Provider<BuyBoyPriceMapper> buyBoyPriceMapperProvider,
      Provider<BuyBoxShippingMapper> buyBoxShippingMapperProvider,
      Provider<BuyBoxSellerMapper> buyBoxSellerMapperProvider,
      Provider<FbkResponseMapper> fbkTypeMapperProvider,
      Provider<StockWarningMapper> stockWarningMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.returnInfoMapperProvider = returnInfoMapperProvider;
    this.energyMapperProvider = energyMapperProvider;
    this.conditionItemMapperProvider = conditionItemMapperProvider;
    this.buyBoyPriceMapperProvider = buyBoyPriceMapperProvider;
    this.buyBoxShippingMapperProvider = buyBoxShippingMapperProvider;
    this.buyBoxSellerMapperProvider = buyBoxSellerMapperProvider;
    this.fbkTypeMapperProvider = fbkTypeMapperProvider;
    this.stockWarningMapperProvider = stockWarningMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public BuyBoxMapper get() {
    // The order of the Provider calls mirrors provideBuyBoxMapper's parameter list. Adding a
    // dependency means adding a field, a constructor and create() parameter, and an argument here.
    return provideBuyBoxMapper(module, resourcesProvider.get(), returnInfoMapperProvider.get(), energyMapperProvider.get(), conditionItemMapperProvider.get(), buyBoyPriceMapperProvider.get(), buyBoxShippingMapperProvider.get(), buyBoxSellerMapperProvider.get(), fbkTypeMapperProvider.get(), stockWarningMapperProvider.get(), categoryMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor that validates nothing. A null module or Provider
   * surfaces only later, as a NullPointerException inside get().
   */
  public static PdpDomainModule_ProvideBuyBoxMapperFactory create(PdpDomainModule module,
      Provider<Resources> resourcesProvider, Provider<ReturnInfoMapper> returnInfoMapperProvider,
      Provider<EnergyMapper> energyMapperProvider,
      Provider<ConditionItemMapper> conditionItemMapperProvider,
      Provider<BuyBoyPriceMapper> buyBoyPriceMapperProvider,
      Provider<BuyBoxShippingMapper> buyBoxShippingMapperProvider,
      Provider<BuyBoxSellerMapper> buyBoxSellerMapperProvider,
      Provider<FbkResponseMapper> fbkTypeMapperProvider,
      Provider<StockWarningMapper> stockWarningMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider) {
    return new PdpDomainModule_ProvideBuyBoxMapperFactory(module, resourcesProvider, returnInfoMapperProvider, energyMapperProvider, conditionItemMapperProvider, buyBoyPriceMapperProvider, buyBoxShippingMapperProvider, buyBoxSellerMapperProvider, fbkTypeMapperProvider, stockWarningMapperProvider, categoryMapperProvider);
  }

  public static BuyBoxMapper provideBuyBoxMapper(PdpDomainModule module, Resources resources,
      ReturnInfoMapper returnInfoMapper, EnergyMapper energyMapper,
      ConditionItemMapper conditionItemMapper, BuyBoyPriceMapper buyBoyPriceMapper,
      BuyBoxShippingMapper buyBoxShippingMapper, BuyBoxSellerMapper buyBoxSellerMapper,
      FbkResponseMapper fbkTypeMapper, StockWarningMapper stockWarningMapper,
      CategoryMapper categoryMapper) {
    // If module.provideBuyBoxMapper returns null, checkNotNullFromProvides throws a
    // NullPointerException here instead of passing the null on to whatever receives the mapper.
    return Preconditions.checkNotNullFromProvides(module.provideBuyBoxMapper(resources, returnInfoMapper, energyMapper, conditionItemMapper, buyBoyPriceMapper, buyBoxShippingMapper, buyBoxSellerMapper, fbkTypeMapper, stockWarningMapper, categoryMapper));
  }
}
