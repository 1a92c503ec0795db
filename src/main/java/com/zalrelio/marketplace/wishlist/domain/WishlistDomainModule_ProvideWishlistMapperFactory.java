/*
 * Assembles the WishlistMapper from Android Resources plus seven mappers for price, stock
 * warnings, energy, Fbk responses, categories, product images and delivery responses. All eight
 * are passed to WishlistDomainModule.provideWishlistMapper. Every input sits behind its own
 * provider and is only resolved when get is called. The mapper's type comes from the wishlist ui
 * package, even though this factory lives in the domain package.
 */
package com.zalrelio.marketplace.wishlist.domain;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.fbk.FbkResponseMapper;
import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.common.product.CategoryMapper;
import com.zalrelio.marketplace.common.product.ProductImageMapper;
import com.zalrelio.marketplace.common.product.StockWarningMapper;
import com.zalrelio.marketplace.model.EnergyMapper;
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper;
import com.zalrelio.marketplace.wishlist.ui.WishlistMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDomainModule_ProvideWishlistMapperFactory implements Factory<WishlistMapper> {
  private final WishlistDomainModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<StockWarningMapper> stockWarningMapperProvider;

  private final Provider<EnergyMapper> energyMapperProvider;

  /**
   * This field holds the FbkResponseMapper provider, which becomes the fifth argument of the
   * module method.
   */
  private final Provider<FbkResponseMapper> fbkTypeMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  private final Provider<ProductImageMapper> productImageMapperProvider;

  private final Provider<DeliveryResponseMapper> deliveryResponseMapperProvider;

  public WishlistDomainModule_ProvideWishlistMapperFactory(WishlistDomainModule module,
      Provider<Resources> resourcesProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<StockWarningMapper> stockWarningMapperProvider,
      Provider<EnergyMapper> energyMapperProvider,
      Provider<FbkResponseMapper> fbkTypeMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<ProductImageMapper> productImageMapperProvider,
      Provider<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.stockWarningMapperProvider = stockWarningMapperProvider;
    this.energyMapperProvider = energyMapperProvider;
    this.fbkTypeMapperProvider = fbkTypeMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.productImageMapperProvider = productImageMapperProvider;
    this.deliveryResponseMapperProvider = deliveryResponseMapperProvider;
  }

  @Override
  public WishlistMapper get() {
    // All eight providers are resolved on each call, in the order of the module method's
    // parameters, from resources through to the delivery mapper. If any provider throws, the
    // providers after it are not asked.
    return provideWishlistMapper(module, resourcesProvider.get(), priceMapperProvider.get(), stockWarningMapperProvider.get(), energyMapperProvider.get(), fbkTypeMapperProvider.get(), categoryMapperProvider.get(), productImageMapperProvider.get(), deliveryResponseMapperProvider.get());
  }

  public static WishlistDomainModule_ProvideWishlistMapperFactory create(
      WishlistDomainModule module, Provider<Resources> resourcesProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<StockWarningMapper> stockWarningMapperProvider,
      Provider<EnergyMapper> energyMapperProvider,
      Provider<FbkResponseMapper> fbkTypeMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<ProductImageMapper> productImageMapperProvider,
      Provider<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    return new WishlistDomainModule_ProvideWishlistMapperFactory(module, resourcesProvider, priceMapperProvider, stockWarningMapperProvider, energyMapperProvider, fbkTypeMapperProvider, categoryMapperProvider, productImageMapperProvider, deliveryResponseMapperProvider);
  }

  /**
   * Each parameter has a distinct type, so passing the arguments in a different order would fail
   * to compile rather than silently swap mappers.
   */
  public static WishlistMapper provideWishlistMapper(WishlistDomainModule module, Resources res,
      PriceMapper priceMapper, StockWarningMapper stockWarningMapper, EnergyMapper energyMapper,
      FbkResponseMapper fbkResponseMapper, CategoryMapper categoryMapper,
      ProductImageMapper productImageMapper,
      DeliveryResponseMapper deliveryResponseMapper) {
    // A null WishlistMapper from the module is turned into a NullPointerException before anything
    // injects it.
    return Preconditions.checkNotNullFromProvides(module.provideWishlistMapper(res, priceMapper, stockWarningMapper, energyMapper, fbkResponseMapper, categoryMapper, productImageMapper, deliveryResponseMapper));
  }
}
