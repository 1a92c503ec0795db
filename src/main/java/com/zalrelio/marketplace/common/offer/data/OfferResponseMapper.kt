/*
 * Converts a network OfferResponse into the domain Offer. Most fields are copied as they are,
 * while shipping and seller are delegated to the injected mappers.
 */
package com.zalrelio.marketplace.common.offer.data

import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.common.offer.network.OfferResponse
import com.zalrelio.marketplace.common.offer.network.OfferStatusResponse

class OfferResponseMapper(
    private val sellerResponseMapper: SellerResponseMapper,
    private val shippingResponseMapper: ShippingResponseMapper
) {

    fun toOffer(offerResponse: OfferResponse): Offer = Offer(
        id = offerResponse.id,
        amount = offerResponse.amount,
        price = offerResponse.price,
        badge = offerResponse.badge,
        referencePrice = offerResponse.referencePrice,
        strikeoutPrice = offerResponse.strikeoutPrice,
        discountPercentage = offerResponse.discountPercentage,
        discountAmount = offerResponse.discountAmount,
        delivery = offerResponse.delivery,
        shipping = shippingResponseMapper.toShipping(offerResponse.shipping),
        fbk = offerResponse.fbk,
        seller = sellerResponseMapper.toSeller(offerResponse.seller),
        isAvailable = offerResponse.status == OfferStatusResponse.AVAILABLE,
        condition = offerResponse.condition,
        basePrices = offerResponse.basePrices?.toList() ?: emptyList(),
        note = offerResponse.note,
        status = offerResponse.status?.name.orEmpty()
    )
}
