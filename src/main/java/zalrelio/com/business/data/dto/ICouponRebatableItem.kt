/*
 * Declares the gtin and name properties and the map conversion that CouponRebatableItemWrapper
 * implements, with the key names as constants.
 */
package zalrelio.com.business.data.dto

interface ICouponRebatableItem : zalrelio.com.coachbasebinderapi.MapSupport {

    var gtin: String?

    var name: String?

    companion object {
        const val GTIN = "gtin"
        const val NAME = "name"
    }

    override fun toMap(): Map<String, Any?>
}
