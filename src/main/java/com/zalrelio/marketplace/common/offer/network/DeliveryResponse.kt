/*
 * Carries a delivery estimate as an integer min–max range, with its origin and display text.
 */
package com.zalrelio.marketplace.common.offer.network

data class DeliveryResponse(val max: Int, val min: Int, val origin: String, val text: String)
