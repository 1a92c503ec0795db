/*
 * Gson-mapped marketplace offer with price, seller and optional extras; its two helpers turn the
 * base price and discount into display strings, returning null when the data is absent.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.util.formattedPrice

data class Offer(
  val amount: Int,
  val badge: String?,
  @SerializedName("base_prices")
  val basePrices: List<BasePrice>?,
  val condition: Condition,
  val delivery: Delivery?,
  val discount: Int?,
  val id: String,
  val note: String?,
  val price: Money,
  @SerializedName("reference_price")
  val referencePrice: Money?,
  val seller: OfferSeller,
  val shipping: Shipping?
) {

  /**
   * Only the first base price is used; a null or empty list gives null.
   */
  fun formattedBasePrice(): String? = basePrices?.firstOrNull()?.let { basePrice ->
    "(" + basePrice.price.formattedPrice() + " / " + basePrice.unit + ")"
  }

  /**
   * The value is negated, so discount 20 gives "-20%".
   */
  fun formattedDiscount(): String? = discount?.let { "${-it}%" }

}
