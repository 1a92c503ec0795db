/*
 * Holds a nested reference price with an optional date string.
 */
package com.zalrelio.marketplace.common.coupon.data

import com.zalrelio.marketplace.common.price.domain.Price

data class ReferencePriceResponse(
    val date: String?,
    val price: Price?
)
