/*
 * Request body carrying a single integer amount for a cart offer update.
 */
package com.zalrelio.marketplace.network.dto

data class UpdateCartOfferRequestBody(val amount: Int)
