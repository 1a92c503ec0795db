/*
 * Seller text and id, with infoColor as an Android color resource id.
 */
package com.zalrelio.marketplace.model

import androidx.annotation.ColorRes

data class BuyBoxSeller(
    val text: String,
    val id: String,
    @ColorRes val infoColor: Int
)
