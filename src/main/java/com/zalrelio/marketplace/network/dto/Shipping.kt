/*
 * Gives a shipping price and whether it ships as a package or by hauler.
 */
package com.zalrelio.marketplace.network.dto

data class Shipping(
	val price: Money,
	val type: Type,
) {
	enum class Type {
		PACKAGE,
		HAULER,
	}
}
