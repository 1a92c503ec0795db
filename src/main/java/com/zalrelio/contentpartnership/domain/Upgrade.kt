/*
 * Immutable value pairing a tier id, an integer price and a date-time; equality compares all
 * three.
 */
package com.zalrelio.contentpartnership.domain

import java.time.LocalDateTime

data class Upgrade(
    val tierId: String,
    val price: Int,
    val validDate: LocalDateTime,
)
