/*
 * Pairs one tab's title with the list items shown under it.
 */
package com.zalrelio.marketplace.offer.viewmodel

import com.zalrelio.marketplace.offer.ui.OfferListItem

internal data class OffersConditionItem(
    val items: List<OfferListItem>,
    val tabTitle: String
)
