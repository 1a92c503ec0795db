/*
 * Pairs each identifier kind with the string key held in value.
 */
package com.zalrelio.marketplace.product_detail.vm

enum class IdType(val value: String) {
    PRODUCT_ID("productId"),
    OFFER_ID("offerId"),
    /**
     * CATEGORY_ID uses mainCategoryId; the plain categoryId key belongs to DEALS_CATEGORY_ID.
     */
    CATEGORY_ID("mainCategoryId"),
    DEALS_CATEGORY_ID("categoryId")
}
