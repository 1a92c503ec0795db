/*
 * Describes analytics screens as a closed set of subtypes, each fixing a channel, feature type,
 * view type, optional extras text and an attribute map. Singleton objects cover fixed screens.
 * Data classes build their extras and attributes from constructor values, so equal arguments give
 * equal screens.
 */
package com.zalrelio.marketplace.analytics

import com.zalrelio.common.analytics.Channel
import com.zalrelio.marketplace.util.addValue

/**
 * channel defaults to MARKETPLACE, and Consent is the only subtype that sets another.
 */
sealed class Screen(
    val channel: Channel = Channel.MARKETPLACE,
    val featureType: String,
    val viewType: String,
    val extras: String? = null,
    val additionalAttributes: Map<String, Any> = emptyMap()
) {
    object RootCategory : Screen(featureType = "Search", viewType = "Category")

    object SearchSuggestions : Screen(featureType = "Search", viewType = "SearchSuggestions")

    object SearchHistory : Screen(featureType = "Search", viewType = "SearchHistory")

    object Account : Screen(featureType = "Profile", viewType = "Account")

    object Consent : Screen(
        channel = Channel.STATIONARY,
        featureType = "consent",
        viewType = "mp_consent"
    )

    object Legal : Screen(
        featureType = "Legal",
        viewType = "Content",
        extras = "legal overview"
    )

    data class StartPage(
        val entryPoint: String?,
        val mpAdditionalAttributes: MutableMap<String, Any>
    ) :
        Screen(
            featureType = "Home",
            viewType = "StartPage",
            additionalAttributes = mpAdditionalAttributes.apply {
                /**
                 * This block runs on the caller's own map before toMap copies it into the screen,
                 * so any change addValue makes is visible to the caller too. A null or empty
                 * entryPoint adds nothing.
                 */
                if (entryPoint.isNullOrEmpty().not()) {
                    // The isNullOrEmpty check above means entryPoint is not null here.
                    this.addValue("mp_entry_point", entryPoint!!)
                }
            }.toMap()
        ) {
        companion object {
            const val PDP = "product_display_page"
        }
    }

    data class MainCategory(val rootCategoryName: String) : Screen(
        featureType = "Search",
        viewType = "Category",
        extras = rootCategoryName,
        additionalAttributes = mapOf("main_category" to rootCategoryName)
    )

    /**
     * For example, SubCategory("Shoes", "Fashion") gives extras "Fashion:Shoes" and attributes
     * main_category=Fashion and leaf_category=Shoes.
     */
    data class SubCategory(val categoryName: String, val rootCategoryName: String) : Screen(
        featureType = "Search",
        viewType = "Category",
        extras = "$rootCategoryName:$categoryName",
        additionalAttributes = mapOf(
            "main_category" to rootCategoryName,
            "leaf_category" to categoryName
        )
    )

    data class ShopItem(val productId: String, val productName: String) : Screen(
        featureType = "Shop",
        viewType = "Item",
        extras = "$productId:$productName"
    )

    /**
     * The attribute keys come from the private constants in the companion object, and the coupon
     * type is always the same literal.
     */
    data class CouponInfo(val discount: String, val couponId: String) : Screen(
        featureType = "Shop",
        viewType = "Cart",
        extras = "coupon info view",
        additionalAttributes = mapOf(
            COUPON_DISCOUNT_AMOUNT to discount,
            COUPON_ID to couponId,
            COUPON_TYPE to "marketplace coupon"
        )
    )

    /**
     * The attributes keep itemCount as an Int and value as a Float rather than as strings.
     */
    data class Cart(val value: Float, val itemCount: Int) : Screen(
        featureType = "Cart",
        viewType = "Cart",
        extras = "cart view",
        additionalAttributes = mapOf(
            "cart_length" to itemCount,
            "cart_value" to value
        )
    )

    companion object {
        private const val COUPON_DISCOUNT_AMOUNT = "coupon_discount_amount"
        private const val COUPON_ID = "coupon_id"
        private const val COUPON_TYPE = "coupon_type"
    }
}
