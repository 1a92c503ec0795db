/*
 * Offer section flags, an analytics page type that defaults to home, and a show-more callback that
 * does nothing by default.
 */
package com.zalrelio.zalrelio.offer.bestdeal.model

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil

data class OfferDataInfo(
    val isLoyalty: Boolean,
    val isDoublePrice: Boolean,
    val pageType: String = ShoppingListAnalyticsUtil.PageType.HOME.pageType,
    val showMoreAction: () -> Unit = {}
)
