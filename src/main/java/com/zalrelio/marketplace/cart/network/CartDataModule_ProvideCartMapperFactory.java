/*
 * Assembles a CartMapper by handing eight collaborators to CartDataModule.provideCartMapper:
 * Android Resources plus the price, energy, FbkResponseMapper, stock-warning, cart shipping,
 * category and product image mappers. The constructor only stores the module and the eight
 * providers, and nothing is resolved until get() runs. get() then pulls one value from each
 * provider, left to right in the order of the module's parameters. It passes them to the static
 * provideCartMapper, which rejects a null result through Dagger's Preconditions. create() mirrors
 * the constructor for callers that build the factory statically.
 */
package com.zalrelio.marketplace.cart.network;

import android.content.res.Resources;

import com.zalrelio.marketplace.cart.ui.CartMapper;
import com.zalrelio.marketplace.cart.ui.CartShippingMapper;
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper;
import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.common.product.CategoryMapper;
import com.zalrelio.marketplace.common.product.ProductImageMapper;
import com.zalrelio.marketplace.common.product.StockWarningMapper;
import com.zalrelio.marketplace.model.EnergyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartDataModule_ProvideCartMapperFactory implements Factory<CartMapper> {
  private final CartDataModule module;

  /**
   * Android Resources are passed through untouched to the module method along with the mappers.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<EnergyMapper> energyMapperProvider;

  private final Provider<FbkResponseMapper> fbkTypeMapperProvider;

  private final Provider<StockWarningMapper> stockWarningMapperProvider;

  private final Provider<CartShippingMapper> cartShippingMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  private final Provider<ProductImageMapper> productImageMapperProvider;

  public CartDataModule_ProvideCartMapperFactory(CartDataModule module,
      Provider<Resources> resourcesProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<EnergyMapper> energyMapperProvider,
      Provider<FbkResponseMapper> fbkTypeMapperProvider,
      Provider<StockWarningMapper> stockWarningMapperProvider,
      Provider<CartShippingMapper> cartShippingMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<ProductImageMapper> productImageMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.energyMapperProvider = energyMapperProvider;
    this.fbkTypeMapperProvider = fbkTypeMapperProvider;
    this.stockWarningMapperProvider = stockWarningMapperProvider;
    this.cartShippingMapperProvider = cartShippingMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.productImageMapperProvider = productImageMapperProvider;
  }

  @Override
  public CartMapper get() {
    // Resources is requested first and the product image mapper last. A provider that throws stops
    // the sequence before the module is called.
    return provideCartMapper(module, resourcesProvider.get(), priceMapperProvider.get(), energyMapperProvider.get(), fbkTypeMapperProvider.get(), stockWarningMapperProvider.get(), cartShippingMapperProvider.get(), categoryMapperProvider.get(), productImageMapperProvider.get());
  }

  public static CartDataModule_ProvideCartMapperFactory create(CartDataModule module,
      Provider<Resources> resourcesProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<EnergyMapper> energyMapperProvider,
      Provider<FbkResponseMapper> fbkTypeMapperProvider,
      Provider<StockWarningMapper> stockWarningMapperProvider,
      Provider<CartShippingMapper> cartShippingMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<ProductImageMapper> productImageMapperProvider) {
    return new CartDataModule_ProvideCartMapperFactory(module, resourcesProvider, priceMapperProvider, energyMapperProvider, fbkTypeMapperProvider, stockWarningMapperProvider, cartShippingMapperProvider, categoryMapperProvider, productImageMapperProvider);
  }

  /**
   * Lets a caller that already holds all eight collaborators get a CartMapper without building a
   * factory; the null check still applies.
   */
  public static CartMapper provideCartMapper(CartDataModule instance, Resources resources,
      PriceMapper priceMapper, EnergyMapper energyMapper, FbkResponseMapper fbkTypeMapper,
      StockWarningMapper stockWarningMapper, CartShippingMapper cartShippingMapper,
      CategoryMapper categoryMapper, ProductImageMapper productImageMapper) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so a CartMapper returned from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCartMapper(resources, priceMapper, energyMapper, fbkTypeMapper, stockWarningMapper, cartShippingMapper, categoryMapper, productImageMapper));
  }
}
