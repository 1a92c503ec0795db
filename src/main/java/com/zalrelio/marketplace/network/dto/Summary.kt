/*
 * Groups shipping, taxes, total and sub-total amounts; Gson reads subTotal from the sub_total key.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class Summary(
    val shipping: Money,
    val taxes: Money,
    val total: Money,
    @SerializedName("sub_total")
    val subTotal: Money
)
