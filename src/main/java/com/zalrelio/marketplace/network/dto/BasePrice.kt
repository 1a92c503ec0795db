/*
 * Pairs a Price with a unit label, and both fields are required.
 */
package com.zalrelio.marketplace.network.dto

import com.zalrelio.marketplace.common.price.domain.Price

data class BasePrice(val price: Price, val unit: String)
