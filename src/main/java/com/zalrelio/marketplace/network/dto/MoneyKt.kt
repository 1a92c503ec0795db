/*
 * Turns a shipping cost into display text: a zero amount gives the free-shipping string, and any
 * other amount puts the formatted price into the cost string.
 */
@file:JvmName("MoneyKt")

package com.zalrelio.marketplace.network.dto

import android.content.Context
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.model.formattedPrice

fun Money.toShippingString(context: Context): String =
	if (amount == 0f) {
		context.getString(R.string.mp_cart_free_shipping)
	} else {
		context.getString(R.string.mp_cart_shipping_cost, formattedPrice())
	}
