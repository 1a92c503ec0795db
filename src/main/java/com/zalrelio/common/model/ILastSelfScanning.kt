/*
 * Describes a self-scanning order as nullable properties with string keys.
 */
package com.zalrelio.common.model

import com.schwarz.crystalapi.MapSupport

interface ILastSelfScanning : MapSupport {
    var qrCode: String?
    var subTotal: Int?
    var discount: Int?
    var numOfItems: Int?
    var acceptedStoreId: String?
    var orderedAt: String?

    companion object {
        // Several key values use snake_case and so differ from their property names; only
        // SUB_TOTAL and DISCOUNT match their properties exactly.
        const val QR_CODE = "qr_code"
        const val SUB_TOTAL = "subTotal"
        const val DISCOUNT = "discount"
        const val NUM_OF_ITEMS = "num_of_items"
        const val ACCEPTED_STORE_ID = "accepted_store_id"
        const val ORDERED_AT = "ordered_at"
    }
}
