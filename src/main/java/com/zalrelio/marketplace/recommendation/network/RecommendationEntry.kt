/*
 * One recommended product from the network response; the product is required, while offer, coupon
 * and description may be absent.
 */
package com.zalrelio.marketplace.recommendation.network

import com.zalrelio.marketplace.common.coupon.data.CouponResponse
import com.zalrelio.marketplace.common.offer.network.OfferResponse
import com.zalrelio.marketplace.common.product.data.ProductResponse

data class RecommendationEntry(
    val description: String? = null,
    val offer: OfferResponse?,
    val product: ProductResponse,
    val coupon: CouponResponse?
)
