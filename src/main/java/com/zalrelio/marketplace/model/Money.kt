/*
 * Amount with currency; multiplying keeps the currency, e.g. 2.5 times 3 gives 7.5.
 */
package com.zalrelio.marketplace.model

data class Money(
  val amount: Float,
  val currency: String
) {
  operator fun times(multiplier: Int): Money {
    return this.copy(amount = amount * multiplier)
  }
}
