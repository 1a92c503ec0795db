/*
 * Identifies a product by id, with optional offer and seller ids, all reassignable.
 */
package com.zalrelio.marketplace.product_detail.vm

data class ProductInfo(
    var productId: String,
    var offerId: String?,
    var sellerId: String?
)
