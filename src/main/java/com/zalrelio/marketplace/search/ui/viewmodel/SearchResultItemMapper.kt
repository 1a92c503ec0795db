/*
 * Converts a search result domain item into the list item the results adapter shows. Prices,
 * shipping, discount, variants and delivery text are formatted through PriceMapper, CategoryMapper
 * and string resources. Most fields are copied straight across. Nullable sources either stay null
 * or fall back to fixed defaults for shipping colour, shipping font, categories and currency. The
 * mapper keeps no state between calls.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.model.NextDayDelivery
import com.zalrelio.marketplace.search.model.SearchResultItem
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem

class SearchResultItemMapper(
    private val resources: Resources,
    private val categoryMapper: CategoryMapper,
    private val priceMapper: PriceMapper
) {

    /**
     * Picks the delivery line. A true next-day flag gives the next-day wording. Otherwise the
     * general delivery template is filled with the item's own date text if that text is non-empty,
     * or else with defaultDeliveryDate. For example, isNextDayDelivery false with an empty
     * deliveryDateText falls through to the default text, and a null nextDayDelivery takes the
     * same path.
     */
    private fun getDeliveryDate(nextDayDelivery: NextDayDelivery?, defaultDeliveryDate: String?): String {
        return if (nextDayDelivery?.isNextDayDelivery == true) {
            resources.getString(R.string.mp_ndd_delivery)
        } else {
            if (!nextDayDelivery?.deliveryDateText.isNullOrEmpty()) {
                resources.getString(R.string.mp_delivery_text, nextDayDelivery?.deliveryDateText)
            } else {
                resources.getString(R.string.mp_delivery_text, defaultDeliveryDate)
            }
        }
    }

    fun toSearchResultListItem(item: SearchResultItem, gridType: String?): SearchResultsListItem.Result = SearchResultsListItem.Result(
        productId = item.productId,
        offerId = item.offerId,
        productName = item.productTitle,
        rating = item.averageRating,
        listPrice = item.referencePrice?.let {
            priceMapper.toUvpPriceText(it)
        },
        price = item.price?.let { priceMapper.toPriceText(it) },
        pricePerUnit = item.basePrice,
        discountTag = priceMapper.toDiscountText(item.discountPercentage),
        hasDiscount = (item.discountPercentage ?: 0) > 0,
        labels = item.labels,
        shippingPrice = item.shippingCost?.let {
            priceMapper.toShippingPriceText(it)
        },
        productInfoUrl = item.productDataSheetUrl,
        imageUrl = item.productImageUrl,
        badge = item.badge,
        isSponsored = item.sponsored,
        variantHint = item.productVariants?.takeIf {
            it.isNotEmpty()
        }?.let {
            resources.getString(R.string.mp_more_variants, it.joinToString(" / ") { it.title })
        },
        showAdultImageBanner = item.showAdultImageBanner,
        numRatings = item.numRatings.toString(),
        showRating = item.showRating,
        showUsedProductInfo = item.showUsedProductInfo,
        packagingInformation = item.packagingInformation,
        brand = item.brand?.text,
        categories = item.categories?.let {
            categoryMapper.getCategoryNamesSortedByLevel(it)
        } ?: emptyList(),
        shippingPriceAmount = item.shippingCost?.amount,
        shippingPriceColor = item.shippingCost?.let {
            priceMapper.getShippingPriceColor(it)
        } ?: R.color.kis_secondary_dark_grey,
        shippingPriceFont = item.shippingCost?.let {
            priceMapper.getShippingPriceFont(it)
        } ?: R.font.zalrelio_regular,
        listPriceAmount = item.referencePrice?.amount,
        condition = item.condition,
        priceAmount = item.price?.amount,
        enableAddToWishlist = item.enableAddToWishlist,
        gridType = gridType,
        deliveryDate = getDeliveryDate(item.nextDayDelivery, item.deliveryText),
        fbkType = item.fbkType,
        deliveryDuration = item.deliveryDuration,
        isNextDayDelivery = item.nextDayDelivery?.isNextDayDelivery,
        zipCode = item.zipCode,
        mabayaTrackingData = item.mabayaTrackingData,
        currency = item.price?.currency ?: Price().currency,
    )
}
