/*
 * Immutable value pairing an offer's shipping price with a hauler flag.
 */
package com.zalrelio.marketplace.common.offer.domain

import com.zalrelio.marketplace.common.price.domain.Price

data class Shipping(
    val price: Price,
    val isHauler: Boolean,
)
