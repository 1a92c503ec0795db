/*
 * Declares the editable fields of a last self-scanning record along with the map keys they are
 * stored under. Implementers must also expose the record as a map of non-null values through
 * toMap.
 */
package zalrelio.com.business.data.preferences

import zalrelio.com.coachbasebinderapi.MapSupport


interface ILastSelfScanning : MapSupport {
    var qrCode: String?
    var subTotal: Int?
    var discount: Int?
    var numOfItems: Int?
    var acceptedStoreId: String?
    var orderedAt: String?

    override fun toMap(): Map<String, Any>
    companion object {
        @JvmField
        val QR_CODE: String = "qr_code"
        @JvmField
        val SUB_TOTAL: String = "subTotal"
        @JvmField
        val DISCOUNT: String = "discount"
        @JvmField
        val NUM_OF_ITEMS: String = "num_of_items"
        @JvmField
        val ACCEPTED_STORE_ID: String = "accepted_store_id"
        @JvmField
        val ORDERED_AT: String = "ordered_at"
    }
}
