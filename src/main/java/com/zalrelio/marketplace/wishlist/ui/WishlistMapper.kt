/*
 * Turns a domain Wishlist into the WishlistUi shown on screen. toWishlistUi sends the items
 * through prepareList, which puts a single header first and then converts each item in order with
 * toWishlistUiItem. Whether an offer is available decides the row type. Available offers get
 * price, shipping, stock, energy, category, rating and FBK fields from the injected mappers and
 * resources. Unavailable offers keep only the id, the name, the image and the seller line.
 */
package com.zalrelio.marketplace.wishlist.ui

import android.content.res.Resources
import androidx.annotation.ColorRes
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.ProductImageMapper
import com.zalrelio.marketplace.common.product.StockWarningMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.model.toUsedProductLabel
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.util.fromHtmlCompat
import com.zalrelio.marketplace.wishlist.domain.Wishlist
import com.zalrelio.marketplace.wishlist.domain.WishlistItem

class WishlistMapper(
    private val resources: Resources,
    private val priceMapper: PriceMapper,
    private val stockWarningMapper: StockWarningMapper,
    private val energyMapper: EnergyMapper,
    private val fbkTypeMapper: FbkResponseMapper,
    private val categoryMapper: CategoryMapper,
    private val productImageMapper: ProductImageMapper,
    private val deliveryResponseMapper: DeliveryResponseMapper,
) {
    /**
     * itemCount is taken from wishlist.total, while the header counts items.size, so the two
     * numbers come from different sources and are not cross-checked.
     */
    fun toWishlistUi(wishlist: Wishlist): WishlistUi {
        return WishlistUi(
            items = prepareList(wishlist.items),
            itemCount = wishlist.total
        )
    }

    @ColorRes
    private fun getShippingInfoColor(fbkType: FbkType): Int {
        // Every FbkType other than NONE gets the FBK blue. Only NONE falls back to the secondary
        // dark grey.
        return if (fbkType != FbkType.NONE) {
            R.color.kis_FBK_blue
        } else {
            R.color.kis_secondary_dark_grey
        }
    }

    private fun prepareList(items: List<WishlistItem>): List<WishlistUiItem> {
        // An empty wishlist yields an empty list with no header. Three items yield four rows:
        // HEADER(3) followed by the three mapped items in their original order.
        return if (items.isNotEmpty()) {
            val list = mutableListOf<WishlistUiItem>()
            list.add(WishlistUiItem.HEADER(items.size))
            list.addAll(items.map { item -> toWishlistUiItem(item) })
            // toList returns a separate read-only list, so callers cannot add to the builder list.
            list.toList()
        } else {
            listOf()
        }
    }

    private fun toWishlistUiItem(item: WishlistItem): WishlistUiItem {
        // offer.isAvailable is the only test that separates an Available row from an Unavailable
        // one.
        return if (item.offer.isAvailable) {
            // The FBK type is computed once and reused for both fbk and infoTextColorResIdForFBK,
            // so the badge value and the text colour always agree.
            val fbkType = fbkTypeMapper.toFbkType(item.offer.fbk, item.offer.seller.isDirectSeller)
            WishlistUiItem.Available(
                id = item.offer.id,
                productName = item.product.name,
                productImage = productImageMapper.mapToProductImage(
                    image =
                    item.product.images?.firstImageOrNull(
                        ImageType.SMALL
                    ),
                    adultImageContent = item.product.adultImageContent
                ),
                referencePrice = item.offer.referencePrice?.let { priceMapper.toPriceText(it) },
                referencePriceAmount = item.offer.referencePrice?.amount,
                priceText = priceMapper.toPriceText(item.offer.price),
                priceAmount = item.offer.price.amount,
                discountText = priceMapper.toDiscountText(item.offer.discount),
                shippingPrice = item.offer.shipping.price,
                shippingPriceText = priceMapper.toShippingPriceText(item.offer.shipping.price),
                shippingFrom =
                resources.getString(
                    R.string.mp_vendor,
                    item.offer.seller.name
                ),
                shippingFromId = item.offer.seller.id,
                lowStockWarning =
                stockWarningMapper
                    .getLowStockWarningText(item.offer.amount)?.fromHtmlCompat(),
                shippingType =
                if (item.offer.shipping.isHauler) {
                    // Hauler shipping shows a fixed string and sets shippingTypeVisible to false.
                    resources.getString(R.string.mp_cart_hauler_delivery)
                } else {
                    // Without hauler shipping, the delivery text is used, and a missing delivery
                    // becomes an empty string rather than null.
                    item.offer.delivery?.text.orEmpty()
                },
                shippingTypeVisible = !item.offer.shipping.isHauler,
                productDataSheet = item.product.productDataSheet?.firstImageOrNull(),
                energyLabels = energyMapper.toEnergyLabels(item.product.energy),
                availableQuantity = item.offer.amount,
                condition = item.offer.condition.toUsedProductLabel(resources),
                brand = item.product.brand?.text,
                categories =
                item.product.categories?.let {
                    // The result is an empty list both when the product has no categories and when
                    // the mapper returns null for them.
                    categoryMapper.getCategoryNamesSortedByLevel(it)
                        ?: listOf()
                } ?: listOf(),
                productId = item.product.id,
                averageRating = item.product.rating.rating,
                numberOfRatings = item.product.rating.numRatings,
                offerCondition = item.offer.condition,
                path = categoryMapper.getLastCategoryId(item.product.categories),
                badge = item.offer.badge,
                fbk = fbkType,
                deliveryDuration = deliveryResponseMapper.toDeliveryDuration(item.offer.delivery),
                infoTextColorResIdForFBK = getShippingInfoColor(fbkType),
                currency = item.offer.price.currency
            )
        } else {
            // Unavailable rows carry no price fields, so WishlistUi.totalValue leaves them out of
            // the sum.
            WishlistUiItem.Unavailable(
                id = item.offer.id,
                productName = item.product.name,
                productImage = productImageMapper.mapToProductImage(
                    image =
                    item.product.images?.firstImageOrNull(
                        ImageType.SMALL
                    ),
                    adultImageContent = item.product.adultImageContent
                ),
                shippingFrom =
                resources.getString(
                    R.string.mp_vendor,
                    item.offer.seller.name
                ),
            )
        }
    }
}
