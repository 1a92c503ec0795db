/*
 * Carries a checkout outcome: a required product id plus optional unit and category ids.
 */
package com.zalrelio.marketplace.checkout.viewmodel

data class CheckoutResult(
    val productId: String,
    val unitId: String?,
    val categoryId: Int?,
)
