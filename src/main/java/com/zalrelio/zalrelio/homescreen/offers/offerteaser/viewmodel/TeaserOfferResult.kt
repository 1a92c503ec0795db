/*
 * Outcome of loading teaser offers: a list with a personalisation flag, or Empty with no data.
 */
package com.zalrelio.zalrelio.homescreen.offers.offerteaser.viewmodel

import com.zalrelio.common.model.CblProductEntity

sealed class TeaserOfferResult {
    data class Success(
        val offers: List<CblProductEntity>,
        val isPersonalised: Boolean
    ) : TeaserOfferResult()
    data object Empty : TeaserOfferResult()
}
