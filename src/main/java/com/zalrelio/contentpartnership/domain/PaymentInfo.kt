/*
 * Holds the points used, price and date of one payment.
 */
package com.zalrelio.contentpartnership.domain

class PaymentInfo(
    val usedPoints: Int,
    val price: Int,
    val date: String
)
