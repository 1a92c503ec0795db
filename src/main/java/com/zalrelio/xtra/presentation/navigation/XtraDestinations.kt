package com.zalrelio.xtra.presentation.navigation

/**
 * Route paths for Xtra navigation.
 */
object XtraDestinations {
    const val BENEFITS = "xtra_benefits"
    const val ACTIVATED_BENEFITS = "activated_benefits"
    /**
     * Each builder below fills these placeholders by position, so its prefix and segment order
     * must stay in step with the matching pattern.
     */
    const val COUPON_DETAILS = "coupon_details/{couponId}/{selectedTabIndex}"
    const val PARTNER_COUPON_DETAILS = "partner_coupon_details/{benefitId}/{selectedTabIndex}"
    /**
     * Same argument name as partner details; only the prefix separates the two routes.
     */
    const val BRAND_COUPON_DETAILS = "brand_coupon_details/{benefitId}/{selectedTabIndex}"
    const val PRODUCT_DETAILS = "product_details/{productId}/{selectedTabIndex}"

    /**
     * Creates a coupon details route with the specified ID and selected tab index.
     */
    fun couponDetails(couponId: String, selectedTabIndex: Int = 0): String {
        // The ID is inserted unescaped, so one containing "/" adds a segment and no longer matches
        // the pattern.
        return "coupon_details/$couponId/$selectedTabIndex"
    }

    /**
     * Creates a partner benefit details route with the specified ID and selected tab index.
     */
    fun partnerCouponDetails(benefitId: String, selectedTabIndex: Int = 0): String {
        return "partner_coupon_details/$benefitId/$selectedTabIndex"
    }

    /**
     * Creates a brand coupon details route with the specified ID and selected tab index.
     */
    fun brandCouponDetails(benefitId: String, selectedTabIndex: Int = 0): String {
        return "brand_coupon_details/$benefitId/$selectedTabIndex"
    }

    /**
     * Creates a product details route with the specified ID and selected tab index.
     */
    fun productDetails(productId: String, selectedTabIndex: Int = 0): String {
        return "product_details/$productId/$selectedTabIndex"
    }
}
