/*
 * Bundles a cart item count with login and loyalty flags, all fixed at construction.
 */
package com.zalrelio.mss.ui.teaser

class MssTeaserData(
    val cartItemCount: Int,
    val isLoggedIn: Boolean,
    val isLoyaltyCustomer: Boolean,
)
