/*
 * Formats a Money amount and currency into display text through PriceFormatter.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.Money
import com.zalrelio.marketplace.util.PriceFormatter

fun Money.formattedPrice(): String = PriceFormatter.formatPrice(amount, currency)
