/*
 * Gson-mapped instalment: monthly_costs as a Money value plus its provider.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class Instalment(
  @SerializedName("monthly_costs")
  val monthlyCosts: Money,
  val provider: String
)
