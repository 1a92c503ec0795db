/*
 * Network price whose amount and currency may each be missing.
 */
package com.zalrelio.marketplace.common.price.network

data class PriceResponse(val amount: Float?, val currency: String?)
