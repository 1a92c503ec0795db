/*
 * Gson-mapped payload saying whether an offer is fulfilled by FBK, with optional delivery details.
 */
package com.zalrelio.marketplace.common.fbk.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.offer.network.NDDResponse

data class FbkResponse(
    @SerializedName("is_fbk_offer")
    val isFbkOffer: Boolean,

    @SerializedName("fbk_delivery")
    val nddResponse: NDDResponse?,
)
