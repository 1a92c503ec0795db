/*
 * Price value with a Float amount and a currency defaulting to EUR.
 */
package com.zalrelio.marketplace.network.dto

data class Money(
	val amount: Float = 0f,
	val currency: String = "EUR",
) {
	/**
	 * Scales only the amount and keeps the currency, so 2.5 EUR times 3 gives 7.5 EUR.
	 */
	operator fun times(factor: Int): Money {
		return copy(amount = amount * factor)
	}
}
