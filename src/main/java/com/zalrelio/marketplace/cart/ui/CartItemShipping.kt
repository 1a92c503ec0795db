/*
 * Holds one cart item's delivery texts and countdown, with visibility flags that are false when a
 * text is null or empty.
 */
package com.zalrelio.marketplace.cart.ui

data class CartItemShipping(
    val deliveryDateTitle: String?,
    val deliveryDateInDays: String?,
    val deliveryDateCountdown: Long?,
    val deliveryDuration: String?
) {
    val deliveryDateTitleVisible = !deliveryDateTitle.isNullOrEmpty()
    val deliveryDateDayVisible = !deliveryDateInDays.isNullOrEmpty()
    val deliveryDateCountdownVisible = deliveryDateCountdown != null
}
