/*
 * Paging teaser state that holds one LoyaltyState per entry and is empty by default.
 */
package com.zalrelio.ui.teaser

data class LoyaltyStates(
    val contentList: List<LoyaltyState> = emptyList()
) : CommonPagingHomeTeaserState
