/*
 * Return period with optional day, month and year counts, each defaulting to null.
 */
package com.zalrelio.marketplace.common.return_info.data

data class ReturnPeriodResponse(
    val days: Int? = null,
    val months: Int? = null,
    val years: Int? = null,
)
