/*
 * Declares nullable lists of product and offer ids, plus string key constants, extending
 * MapSupport.
 */
package com.zalrelio.marketplace.recommendation.data

import com.schwarz.crystalapi.MapSupport

interface ILastSeenProducts : MapSupport {
    companion object {
        const val PRODUCT_IDS = "product_ids"
        const val OFFER_IDS = "offer_Ids"
    }

    /**
     * Either list may be null.
     */
    var productIds: List<String>?
    var offerIds: List<String>?
}
