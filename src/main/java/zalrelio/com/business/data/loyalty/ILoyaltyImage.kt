/*
 * Loyalty image record with banner id, Android image, Android link and a read-only type. The
 * constants name the map keys and the document type, and toMap returns a mutable map that may hold
 * nulls.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface ILoyaltyImage: MapSupport {

    companion object {
        const val ANDROID_IMAGE = "androidImage"
        const val BANNER_ID = "bannerId"
        const val ANDROID_LINK = "androidLink"
        const val TYPE = "type"

        const val DOC_TYPE = "loyaltyImage"
    }

    var bannerId: String?
    var androidImage: String?
    var androidLink: String?
    val type: String

    override fun toMap(): kotlin.collections.MutableMap<String, Any?>

}
