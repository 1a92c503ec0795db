/*
 * Gson mapping of a coupon list response, where each JSON entry becomes a Coupon by its annotated
 * keys.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class CouponsDto(@SerializedName("coupons") val coupons: List<Coupon>) {
    /**
     * expirationDate is read as a Joda DateTime, and isActive arrives as a separate flag.
     */
    data class Coupon(
        @SerializedName("id") val id: String,
        @SerializedName("userPromotionId") val userPromotionId: String,
        @SerializedName("discountTitle") val discountTitle: String,
        @SerializedName("expirationDate") val expirationDate: DateTime,
        @SerializedName("isActive") val isActive: Boolean,
        @SerializedName("discountDescriptionShort") val discountDescriptionShort: String,
    )
}
