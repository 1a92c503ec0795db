/*
 * Domain brand handed to callers: image URL, key, display name and analytics item.
 */
package com.zalrelio.marketplace.brand.domain

import com.zalrelio.common.facade.AnalyticsEventControllerFacade

data class Brand(
    val url: String,
    val key: String,
    val name: String,
    val analyticsItem: AnalyticsEventControllerFacade.Item
)
