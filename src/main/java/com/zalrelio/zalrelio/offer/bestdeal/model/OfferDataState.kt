/*
 * Compose-stable state holding the teaser items, optional section info and a personalisation flag
 * that defaults to false.
 */
package com.zalrelio.zalrelio.offer.bestdeal.model

import androidx.compose.runtime.Immutable

@Immutable
data class OfferDataState(
    val offerTeaserItems: List<BaseOfferTeaserItem>,
    val offerDataInfo: OfferDataInfo? = null,
    val isPersonalised: Boolean = false
)
