/*
 * Turns the offers for one product condition into a tab model. Each offer becomes a list entry
 * with formatted price, shipping, delivery badge, seller and condition texts, and a tax info row
 * is put in front. toOffersConditionItem is the entry point; it builds every entry through
 * toOfferItems, which calls the badge, next-day and condition helpers, all reading strings from
 * the shared Resources.
 */
package com.zalrelio.marketplace.offer.viewmodel

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.fbk.network.FbkResponse
import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.common.offer.network.DeliveryResponse
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.model.ConditionItem
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.model.toConditionInfoPair
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.offer.ui.OfferListItem

class OffersUiMapper(
    private val resources: Resources,
    private val priceMapper: PriceMapper,
    private val deliveryResponseMapper: DeliveryResponseMapper
) {

    // Next day delivery: both minimum and maximum delivery time are at most one day
    private fun checkNextDayDelivery(nddResponse: DeliveryResponse?): Boolean {
        // A null response, or a missing min or max, gives false; min 0 and max 1 give true, while
        // min 1 and max 2 give false.
        val min = nddResponse?.min
        val max = nddResponse?.max
        return min != null && max != null
                && min <= 1
                && max <= 1
    }

    private fun toConditionItem(offer: Offer): ConditionItem? {
        // The pair's first value fills the second-hand sentence and its second value fills the
        // badge; a null pair leaves the badge empty.
        val conditionInfo = offer.condition.toConditionInfoPair(resources)
        return if (offer.condition != Condition.NEW) {
            ConditionItem(
                conditionNote = offer.note,
                badgeText = conditionInfo?.second.orEmpty(),
                salesConditionText = resources.getString(
                    R.string.mp_article_condition,
                    resources.getString(R.string.mp_second_hand_info, conditionInfo?.first)
                )
            )
        } else {
            // Offers in new condition carry no condition block.
            null
        }
    }

    private fun toOfferFbkTypeBadge(
        fbk: FbkResponse?,
        isDirectSeller: Boolean
    ): String? =
        when (FbkResponseMapper.toFbkType(fbk, isDirectSeller)) {
            FbkType.DIRECT_SELLER -> resources.getString(R.string.mp_seller_direct_sales_title)
            FbkType.FBK -> resources.getString(R.string.mp_shipping_by_zalrelio)
            else -> null
        }

    fun toOffersConditionItem(
        offers: List<Offer>?,
        resId: Int,
        productId: String
    ): OffersConditionItem? {
        // A null or empty list returns null rather than an empty tab.
        if (offers.isNullOrEmpty()) return null
        val items = toOfferItems(offers, productId).toMutableList()
        // The tax info entry always heads the list
        items.add(0, OfferListItem.TaxInfoItem)

        // The title counts offers, not list entries: three offers give four entries with the tax
        // row, but a count of three.
        return OffersConditionItem(
            items = items,
            tabTitle = toOfferTitle(resId, offers.size)

        )
    }

    private fun toOfferTitle(resId: Int, size: Int) =
        resources.getString(R.string.mp_offers_tabs_title, resources.getString(resId), size)

    private fun toOfferItems(offers: List<Offer>?, productId: String) =
        offers?.map { offer ->
            val fbkBadge = toOfferFbkTypeBadge(
                fbk = offer.fbk,
                isDirectSeller = offer.seller.isDirectSeller
            )
            // Text is highlighted for next-day or badged offers and grey otherwise; a missing
            // reference price becomes 0.
            OfferListItem.OfferItem(
                offerId = offer.id,
                productId = productId,
                price = priceMapper.toPriceText(price = offer.price),
                shipmentPrice = if (fbkBadge != null) {
                    // A badged offer shows a fixed delivery text instead of its own shipping
                    // price.
                    resources.getString(R.string.mp_other_offers_delivery)
                } else {
                    priceMapper.toShippingPriceText(price = offer.shipping.price)
                },
                nextDayBadge = if (checkNextDayDelivery(offer.delivery)) {
                    resources.getString(R.string.mp_ndd_delivery)
                } else {
                    // Without next-day delivery, the badge falls back to the delivery text, or to
                    // an empty string when there is no text.
                    offer.delivery?.text.orEmpty()
                },
                vendor = resources.getString(R.string.mp_vendor, offer.seller.name),
                sellerId = offer.seller.id,
                conditionItem = toConditionItem(offer),
                amount = offer.price.amount,
                shipmentAmount = offer.shipping.price.amount,
                priceReferenceAmount = offer.referencePrice?.amount ?: 0f,
                condition = offer.condition,
                badge = offer.badge.orEmpty(),
                vendorStatus = offer.status,
                deliveryDuration = deliveryResponseMapper.toDeliveryDuration(offer.delivery),
                fbkTypeBadge = fbkBadge,
                textColor = if (checkNextDayDelivery(offer.delivery) || fbkBadge != null)
                    R.color.kis_FBK_blue else R.color.kis_secondary_dark_grey,
                currencyIsoCode = offer.price.currency
            )
        } ?: emptyList()


}
