/*
 * Record carrying an optional coupons disclaimer text, with its key constant and a toMap
 * conversion.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface ILoyaltyCouponsDisclaimer: MapSupport {

    companion object {
        const val COUPONS_DISCLAIMER = "couponsDisclaimer"
    }

    var couponsDisclaimer: String?

    override fun toMap(): Map<String, Any>

}
