/*
 * Formats a Money value as display text by passing its amount and currency to PriceFormatter.
 */
package com.zalrelio.marketplace.util

import com.zalrelio.marketplace.model.Money

fun Money.formattedPrice(): String =
    PriceFormatter.formatPrice(amount, currency)
