package zalrelio.com.business.data.loyalty

import entity.DocumentEntity

interface ILoyaltyCouponsDisclaimer: DocumentEntity {

    companion object {
        /**
         * Key string matching the couponsDisclaimer property name.
         */
        const val COUPONS_DISCLAIMER = "couponsDisclaimer"
    }

    var couponsDisclaimer: String?

    fun toMap(): MutableMap<String, Any>

}
