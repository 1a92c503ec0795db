/*
 * Converts a domain Cart into the CartUi shown on the cart screen. toCartUi sends every item
 * through toShoppingCartItem with the same zip code, and formats the summary amounts through
 * PriceMapper. An item with an available offer becomes CartItemUi.Available, filled in by the
 * injected mappers; CartShippingMapper supplies its delivery texts. Any other item becomes
 * CartItemUi.Unavailable, with only identity, image and seller fields. The class keeps no state
 * beyond its injected collaborators, so calls can run in any order.
 */
package com.zalrelio.marketplace.cart.ui

import android.content.res.Resources
import androidx.annotation.ColorRes
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.cart.domain.Cart
import com.zalrelio.marketplace.cart.domain.CartItem
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.ProductImageMapper
import com.zalrelio.marketplace.common.product.StockWarningMapper
import com.zalrelio.marketplace.model.toUsedProductLabel
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.ProductVariant
import com.zalrelio.marketplace.network.dto.ProductVariantGroup
import com.zalrelio.marketplace.util.fromHtmlCompat

class CartMapper(
    private val resources: Resources,
    private val priceMapper: PriceMapper,
    private val energyMapper: EnergyMapper,
    private val fbkTypeMapper: FbkResponseMapper,
    private val stockWarningMapper: StockWarningMapper,
    private val cartShippingMapper: CartShippingMapper,
    private val categoryMapper: CategoryMapper,
    private val productImageMapper: ProductImageMapper
) {

    /**
     * Any FBK type other than NONE gets the FBK blue color. NONE falls back to secondary dark
     * grey, so the shipping text color tracks the same type stored in fbkType.
     */
    @ColorRes
    private fun getShippingInfoColor(fbkType: FbkType) =
        if (fbkType != FbkType.NONE) R.color.kis_FBK_blue
        else R.color.kis_secondary_dark_grey

    private fun toShoppingCartItem(cartItem: CartItem, zipCode: String): CartItemUi {
        // The offer's availability flag alone picks the UI variant. Unavailable items never reach
        // the price, shipping, stock or variant mapping.
        return if (cartItem.offer.isAvailable) {
            // The FBK type is computed once and reused for the shipping texts, the fbkType field
            // and the text color, so all three always agree.
            val type = fbkTypeMapper.toFbkType(cartItem.offer.fbk, cartItem.offer.seller.isDirectSeller)
            // The zip code is passed through unchanged; CartShippingMapper reduces it to whether
            // it is non-empty before asking about next-day delivery.
            val shipping: CartItemShipping = cartShippingMapper.toCartShipping(cartItem.offer.delivery, cartItem.offer.shipping, cartItem.offer.fbk?.nddResponse, type, zipCode)

            // Optional product data degrades instead of failing. A missing reference price leaves
            // both reference fields null, missing variants become an empty list, and a missing
            // last category id becomes 0.
            CartItemUi.Available(
                id = cartItem.id,
                name = cartItem.product.name,
                productImage = productImageMapper.mapToProductImage(
                    cartItem.product.images.firstImageOrNull(ImageType.SMALL),
                    cartItem.product.adultImageContent
                ),
                sellerDetails = resources.getString(R.string.mp_vendor, cartItem.offer.seller.name),
                shipping = shipping,
                selectedQuantity = cartItem.amount,
                referencePrice = cartItem.offer.referencePrice?.let(priceMapper::toUvpPriceText),
                referencePriceAmount = cartItem.offer.referencePrice?.amount,
                price = priceMapper.toPriceText(cartItem.offer.price),
                priceAmount = cartItem.offer.price.amount,
                discountPercentage = priceMapper.toDiscountText(cartItem.offer.discount),
                shippingCost = priceMapper.toShippingPriceText(cartItem.offer.shipping.price),
                shippingAmount = cartItem.offer.shipping.price.amount,
                stockAvailable = toStockWarning(cartItem.offer.amount),
                energyLabels = energyMapper.toEnergyLabels(cartItem.product.energy),
                productDataSheetUrl = cartItem.product.productDataSheet?.firstImageOrNull(),
                availableQuantity = cartItem.offer.amount,
                sellerId = cartItem.offer.seller.id,
                usedProductLabel = cartItem.offer.condition.toUsedProductLabel(resources),
                brand = cartItem.product.brand?.text,
                categories = categoryMapper.getCategoryNamesSortedByLevel(cartItem.product.categories),
                productId = cartItem.product.id,
                offerId = cartItem.offer.id,
                ratingCount = cartItem.product.rating?.numRatings,
                ratingAverage = cartItem.product.rating?.rating,
                condition = cartItem.offer.condition,
                variants = cartItem.product.variants?.mapNotNull { it.toVariant() } ?: emptyList(),
                lastCategoryId = categoryMapper.getLastCategoryId(cartItem.product.categories)?.toInt() ?: 0,
                badge = cartItem.offer.badge,
                fbkType = type,
                zipCode = zipCode,
                shippingInfoColor = getShippingInfoColor(type),
                currency = cartItem.offer.price.currency
            )
        } else {
            // Unavailable items keep only what the cart needs to show and identify the row: the
            // id, name, image, seller text and offer id.
            CartItemUi.Unavailable(
                id = cartItem.id,
                name = cartItem.product.name,
                productImage = productImageMapper.mapToProductImage(
                    cartItem.product.images.firstImageOrNull(ImageType.SMALL),
                    cartItem.product.adultImageContent
                ),
                sellerDetails = resources.getString(R.string.mp_vendor, cartItem.offer.seller.name),
                offerId = cartItem.offer.id
            )
        }
    }

    /**
     * Null when StockWarningMapper returns no warning for this stock amount; otherwise its text is
     * parsed as HTML by fromHtmlCompat.
     */
    private fun toStockWarning(stock: Int) =
        stockWarningMapper.getLowStockWarningText(stock)?.fromHtmlCompat()

    /**
     * Pairs the group title with the title of the first selected variant, e.g. a group "Color"
     * with selected "Red" gives ("Color", "Red"). It is null when the group's variants are null or
     * none is selected, and mapNotNull in toShoppingCartItem then drops that group.
     */
    private fun ProductVariantGroup.toVariant() =
        variants?.filter(ProductVariant::isSelected)?.map(ProductVariant::title)?.firstOrNull()?.let { variant ->
            this.title to variant
        }

    /**
     * Each summary amount is kept twice: as formatted text for display and, for shipping, total
     * and taxes, also as the raw amount. Taxes have only the raw amount.
     */
    fun toCartUi(cart: Cart, zipCode: String) =
        CartUi(
            items = cart.items.map { toShoppingCartItem(it, zipCode) },
            subTotal = priceMapper.toPriceText(cart.summary.subTotal),
            shipping = priceMapper.toPriceText(cart.summary.shipping),
            shippingNumeric = cart.summary.shipping.amount,
            total = priceMapper.toPriceText(cart.summary.total),
            totalNumeric = cart.summary.total.amount,
            taxesNumeric = cart.summary.taxes.amount
        )
}
