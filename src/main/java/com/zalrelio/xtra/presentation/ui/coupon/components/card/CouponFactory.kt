/*
 * Builds sample XtraCoupon values for previews: marketplace, standard store and SUPER coupons.
 * Each one is valid from the same start instant for the number of days given by validDays, and
 * only standard accepts a receiver lambda to adjust the built coupon.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.card

import com.zalrelio.xtra.domain.model.XtraCoupon

/**
 * Factory for creating test coupon data
 */
internal object CouponFactory {

    /**
     * This is read once, when the object is first used, so every coupon made in the process shares
     * this validFrom and counts its expiry from it.
     */
    private val currentTime = System.currentTimeMillis()

    /**
     * Expiry is validFrom plus validDays in milliseconds, so 30 days gives 86400 * 30 * 1000 =
     * 2,592,000,000 ms. This variant sets pricePoints and leaves discountPercentage at its
     * default.
     */
    fun marketplace(
        id: String = "marketplace_coupon",
        title: String = "Free Delivery on Orders",
        description: String = "Free delivery for marketplace orders over 25€",
        validDays: Int = 30
    ) = XtraCoupon(
        id = id,
        title = title,
        subtitle = description,
        imageUrl = "https://example.com/delivery.jpg",
        validFrom = currentTime,
        validTo = currentTime + 86400 * validDays * 1000L,
        pricePoints = "25.00",
        hearts = "STANDARD",
        personalization = "MARKETPLACE"
    )

    /**
     * modifications runs with the built coupon as its receiver and its result is returned. The
     * default returns the coupon unchanged, and callers can supply a lambda that returns a changed
     * coupon.
     */
    fun standard(
        id: String = "standard_coupon",
        title: String = "20% off on Fresh Vegetables",
        description: String = "Get 20% discount on all fresh vegetables",
        discountPercentage: Int = 20,
        validDays: Int = 7,
        modifications: XtraCoupon.() -> XtraCoupon = { this }
    ) = XtraCoupon(
        id = id,
        title = title,
        subtitle = description,
        imageUrl = "https://example.com/vegetables.jpg",
        validFrom = currentTime,
        validTo = currentTime + 86400 * validDays * 1000L,
        hearts = "STANDARD",
        personalization = "STORE",
        discountPercentage = discountPercentage
    ).modifications()

    /**
     * Works like standard but sets hearts to SUPER, defaults to 14 days and has no modifications
     * hook.
     */
    fun superCoupon(
        id: String = "super_coupon",
        title: String = "SUPER Deal: 50% off Electronics",
        description: String = "Exclusive SUPER coupon for electronics",
        discountPercentage: Int = 50,
        validDays: Int = 14
    ) = XtraCoupon(
        id = id,
        title = title,
        subtitle = description,
        imageUrl = "https://example.com/electronics.jpg",
        validFrom = currentTime,
        validTo = currentTime + 86400 * validDays * 1000L,
        hearts = "SUPER",
        personalization = "STORE",
        discountPercentage = discountPercentage
    )
}
