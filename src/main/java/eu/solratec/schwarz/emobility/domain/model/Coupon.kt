/*
 * Immutable coupon record with an expiry date and active flag; @Keep protects it from shrinking or
 * renaming.
 */
package eu.solratec.schwarz.emobility.domain.model

import androidx.annotation.Keep
import org.joda.time.DateTime

@Keep
data class Coupon(
        val id: String,
        val userPromotionId: String,
        val discountTitle: String,
        val expirationDate: DateTime,
        val isActive: Boolean,
        val discountDescriptionShort: String,
)
