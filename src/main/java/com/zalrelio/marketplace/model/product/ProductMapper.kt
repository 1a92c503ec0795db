/*
 * Assembles the full ordered list of product detail page sections by calling each section mapper
 * in turn on one product-with-offer response, plus the zip code, the recommendation states and the
 * store country. The order of the list is the order on the page: header, variant groups, energy
 * labels, offer sections, extra information, customer ratings, then recommendations.
 */
package com.zalrelio.marketplace.model.product

import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.util.flow.RepositoryState

class ProductMapper(
    private val headerMapper: HeaderMapper,
    private val variantMapper: VariantMapper,
    private val extraInformationMapper: ExtraInformationMapper,
    private val offerSectionMapper: OfferSectionMapper,
    private val customerReviewMapper: CustomerReviewMapper,
    private val energyMapper: PdpEnergyMapper,
    private val recommendationMapper: PdpRecommendationMapper
) {

    fun toPdpSection(
        productWithOffer: ProductWithOfferResponse,
        zipCode: String,
        recommendations: List<RepositoryState<Recommendation>>,
        storeCountryCode: String
    ): List<PdpSection> {
        // The header, energy-label and ratings calls each add exactly one section, while the
        // addAll calls may add none. E.g. null variant groups add nothing, and a response without
        // an offer adds only the unavailable message.
        return buildList {
            add(headerMapper.toHeaderSection(productWithOffer))
            addAll(
                variantMapper.toPdpProductVariantGroups(
                    productWithOffer.variants,
                    productWithOffer.adultImageContent
                )
            )
            add(
                energyMapper.toEnergyLabelSection(
                    productWithOffer.energy,
                    productWithOffer.productDataSheet
                )
            )
            // zipCode and storeCountryCode are used only here and are passed straight through to
            // the offer mapper.
            addAll(
                offerSectionMapper.toOfferSections(
                    productWithOffer,
                    zipCode,
                    storeCountryCode
                )
            )
            addAll(
                extraInformationMapper.toPdpExtraInformation(
                    productWithOffer.attributes,
                    productWithOffer.description
                )
            )
            add(
                customerReviewMapper.toCustomerRatingsSection(
                    productWithOffer.rating,
                    productWithOffer.id
                )
            )
            addAll(
                recommendationMapper.toRecommendations(
                    recommendations
                )
            )
        }.toList()
    }

    companion object {
        const val DESCRIPTION = "description"
        const val SAFETY_INSTRUCTIONS = "safetyInstructions"
        const val PRODUCT_DATA = "productData"
    }
}
