/*
 * Maps an optional seller response to a domain Seller. A missing id or name defaults to an empty
 * string, and isDirectSeller defaults to false.
 */
package com.zalrelio.marketplace.common.offer.data

import com.zalrelio.marketplace.common.offer.domain.Seller
import com.zalrelio.marketplace.common.offer.network.SellerResponse
import com.zalrelio.util.logging.RemoteLogger

class SellerResponseMapper(private val remoteLogger: RemoteLogger) {

    fun toSeller(sellerResponse: SellerResponse?) = Seller(
        id = sellerResponse?.id.orEmpty(),
        name = sellerResponse?.name?: "",
        isDirectSeller = sellerResponse?.isDirectSeller == true
    ).also {
        // Runs after construction and fires for both a null response and a null name.
        if (sellerResponse?.name == null) {
            remoteLogger.log("Seller name is null")
        }
    }
}
