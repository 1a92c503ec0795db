/*
 * Builds the offer part of a product detail page. When the response has an offer, toOfferSections
 * returns a buy box, a packaging note, an optional instalment line and an optional other-offers
 * summary. Without an offer it returns only an unavailable message. Each private helper maps one
 * slice of the response or returns null, and listOfNotNull drops the nulls while keeping the
 * order.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources
import androidx.annotation.PluralsRes
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.Instalment
import com.zalrelio.marketplace.network.dto.OtherOffersStats
import com.zalrelio.marketplace.network.dto.OtherOffersStatsResponse
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse

class OfferSectionMapper(
    private val buyBoxMapper: BuyBoxMapper,
    private val priceMapper: PriceMapper,
    private val categoryMapper: CategoryMapper,
    private val resources: Resources
) {

    private fun doesNotContainsOtherOffer(otherOffersStatsResponse: OtherOffersStatsResponse?): Boolean {

        // Because && binds tighter than ||, this is true when the stats are null or when both the
        // new and used totals are zero; e.g. new 0 and used 2 gives false, so the offers section
        // is built.
        return otherOffersStatsResponse == null || otherOffersStatsResponse.new.total == 0 && otherOffersStatsResponse.used.total == 0
    }

    private fun toKlarnaSection(instalments: List<Instalment>?, storeCountryCode: String): PdpSection.KlarnaInformation? {
        // Only an exact, case-sensitive "de" store code with a non-null list qualifies. An empty
        // list still yields null through firstOrNull, and only the first instalment is ever shown.
        return if (storeCountryCode == "de" && instalments != null) {
            instalments
                .firstOrNull()
                ?.let {
                    val klarnaInstallment = resources.getString(
                        R.string.mp_klarna_installment,
                        it.provider,
                        priceMapper.toPriceText(it.monthlyCosts)
                    )
                    PdpSection.KlarnaInformation(
                        klarnaInstallment = klarnaInstallment
                    )
                }
        } else {

            null
        }
    }

    private fun toOtherOfferTitle(otherOffersStats: OtherOffersStats?, @PluralsRes titleRes: Int): String {
        return when {
            otherOffersStats == null || otherOffersStats.total == 0 -> {
                ""
            }
            else -> {
                // The total both selects the plural form and fills the first placeholder, and the
                // formatted minimum price fills the second. Null stats or a zero total give an
                // empty string instead of null.
                resources.getQuantityString(titleRes, otherOffersStats.total, otherOffersStats.total, priceMapper.toPriceText(otherOffersStats.minPrice))
            }
        }
    }

    private fun toOtherOffersSections(response: ProductWithOfferResponse): PdpSection.Offers? {
        val doesNotContainsOtherOffer = doesNotContainsOtherOffer(response.otherOffersStatsResponse)
        return if (doesNotContainsOtherOffer) {
            null
        } else {
            // A missing thumbnail falls back to an empty URL and a missing last category to id 0,
            // while offerId stays nullable.
            PdpSection.Offers(
                productId = response.id,
                productTitle = response.name,
                rating = response.rating,
                productImageUrl = response.images.firstImageOrNull(ImageType.THUMBNAIL) ?: "",
                newOffersTitle = toOtherOfferTitle(response.otherOffersStatsResponse?.new, R.plurals.mp_pdp_other_offers_new_title),
                usedOffersTitle = toOtherOfferTitle(response.otherOffersStatsResponse?.used, R.plurals.mp_pdp_other_offers_used_title),
                categoryId = categoryMapper.getLastCategoryId(response.categories) ?: 0,
                offerId = response.offer?.id,
                brand = response.brand,
                categories = categoryMapper.getCategoryNamesSortedByLevel(response.categories)
            )
        }
    }

    fun toOfferSections(response: ProductWithOfferResponse, zipCode: String, storeCountryCode: String): List<PdpSection> {
        val offer = response.offer
        return if (offer != null) {
            listOfNotNull(
                buyBoxMapper.toBuyBoxSection(response, offer, zipCode),
                PdpSection.PackagingInfo,
                toKlarnaSection(response.instalment, storeCountryCode),
                toOtherOffersSections(response)
            )
        } else {
            // In this branch zipCode and storeCountryCode are not used.
            listOf(PdpSection.ProductUnavailableMessage)
        }
    }
}
