package com.zalrelio.xtra.presentation.benefits.coupons.model

/**
 * Domain model representing a coupon in the benefits area.
 * 
 * @property id Unique identifier for the coupon
 * @property title Main title of the coupon
 * @property name Alias for title
 * @property description Description text for the coupon
 * @property imageUrl URL for the coupon image
 * @property discountPercentage Discount percentage (if applicable)
 * @property discountAmount Fixed discount amount (if applicable)
 * @property validFromTimestamp Timestamp when the coupon becomes valid
 * @property validUntilTimestamp Timestamp when the coupon expires
 * @property availableFromTimestamp Timestamp when the coupon becomes available
 * @property isNew Whether the coupon is new
 * @property requiredPoints Points required to use this coupon (if applicable)
 * @property userPoints User's current points balance
 * @property minimumPurchaseAmount Minimum purchase amount required for this coupon
 * @property type Type of coupon (STANDARD, SUPER, etc.)
 * @property channel Channel of the coupon (STORE, MARKETPLACE, etc.)
 * @property isActivated Whether the coupon has been activated by the user
 */
data class XtraCoupon(
    val id: String,
    val title: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val discountPercentage: Int? = null,
    val discountAmount: Double? = null,
    val validFromTimestamp: Long? = null,
    val validUntilTimestamp: Long? = null,
    val availableFromTimestamp: Long? = null,
    val isNew: Boolean = false,
    val requiredPoints: Int? = null,
    val userPoints: Int? = null,
    val minimumPurchaseAmount: String? = null,
    val type: String = "STANDARD",
    val channel: String = "STORE",
    val isActivated: Boolean = false,
) {
    /**
     * Convenience accessor for the coupon name, which is the same as the title.
     */
    val name: String
        get() = title
}
