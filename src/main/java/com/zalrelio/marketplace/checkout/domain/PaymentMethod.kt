/*
 * Pairs a payment method name with an icon given as a drawable resource id.
 */
package com.zalrelio.marketplace.checkout.domain

import androidx.annotation.DrawableRes

data class PaymentMethod(
    @DrawableRes
    val icon: Int,
    val name: String
)
