/*
 * Lists the availability states an offer can have, including UNKNOWN.
 */
package com.zalrelio.marketplace.network.dto

enum class OfferStatus {
	AVAILABLE,
	ON_HOLD,
	HIDDEN,
	SOLD_OUT,
	UNKNOWN
}
