/*
 * One search hit pairing a product with its offer, and flagging whether the entry is sponsored.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.offer.network.OfferResponse
import com.zalrelio.marketplace.mabaya_tracking.network.TrackingDataResponse

internal data class SearchResponseItem(
    val offer: OfferResponse,
    val product: SearchProductResponse,
    val sponsored: Boolean,
    @SerializedName("tracking_data")
    val trackingData: List<TrackingDataResponse>? = null
)
