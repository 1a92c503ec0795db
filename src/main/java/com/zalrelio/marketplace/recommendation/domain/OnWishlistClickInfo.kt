/*
 * Holds a checked flag, offer id, list name and analytics item as one value.
 */
package com.zalrelio.marketplace.recommendation.domain

import com.zalrelio.common.facade.AnalyticsEventControllerFacade

data class OnWishlistClickInfo(
    val isChecked: Boolean,
    val offerId: String,
    val listName: String,
    val analyticsItem: AnalyticsEventControllerFacade.Item
)
