/*
 * Return window length in days, months or years; each defaults to null.
 */
package com.zalrelio.marketplace.network.dto

data class ReturnPeriod(
    val days: Int? = null,
    val months: Int? = null,
    val years: Int? = null
)
