/*
 * Builds the cart's two UI mappers from dependencies the caller passes in. Neither method keeps
 * state or caches anything, so each call returns a new mapper. The CartShippingMapper made by
 * provideCartShippingMapper is one of the inputs provideCartMapper takes, so a caller wiring both
 * builds the shipping mapper first.
 */
package com.zalrelio.marketplace.cart.network

import android.content.res.Resources
import com.zalrelio.marketplace.cart.ui.CartMapper
import com.zalrelio.marketplace.cart.ui.CartShippingMapper
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.ProductImageMapper
import com.zalrelio.marketplace.common.product.StockWarningMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.model.product.NDDTimeMapper

class CartDataModule {
    /**
     * Passes every argument straight to CartMapper's constructor in the same order; the
     * fbkTypeMapper parameter fills its FbkResponseMapper slot.
     */
    fun provideCartMapper(
        resources: Resources,
        priceMapper: PriceMapper,
        energyMapper: EnergyMapper,
        fbkTypeMapper: FbkResponseMapper,
        stockWarningMapper: StockWarningMapper,
        cartShippingMapper: CartShippingMapper,
        categoryMapper: CategoryMapper,
        productImageMapper: ProductImageMapper
    ): CartMapper {
        return CartMapper(
            resources,
            priceMapper,
            energyMapper,
            fbkTypeMapper,
            stockWarningMapper,
            cartShippingMapper,
            categoryMapper,
            productImageMapper
        )
    }

    /**
     * Expression body, so the CartShippingMapper return type is inferred from the constructor
     * call.
     */
    fun provideCartShippingMapper(
        resources: Resources,
        nddTimeMapper: NDDTimeMapper,
        deliveryResponseMapper: DeliveryResponseMapper
    ) = CartShippingMapper(
        resources,
        nddTimeMapper,
        deliveryResponseMapper
    )
}
