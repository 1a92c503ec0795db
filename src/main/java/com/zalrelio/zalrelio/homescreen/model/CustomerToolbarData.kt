/*
 * Bundles the customer toolbar values; only the last three fields have defaults: false, false and
 * zero.
 */
package com.zalrelio.zalrelio.homescreen.model

data class CustomerToolbarData(
    val title: String,
    val loyaltyPoints: Int,
    val isUserLoggedIn: Boolean,
    val isLoyaltyCustomer: Boolean,
    val homeStoreInfo: HomeStoreInfo?,
    val isXtraEnabled: Boolean = false,
    val isKStoriesEnabled: Boolean = false,
    val storyTitleLength: Int = 0
)
