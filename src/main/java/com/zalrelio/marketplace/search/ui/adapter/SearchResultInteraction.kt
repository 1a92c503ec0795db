/*
 * Callbacks the result view holders raise back to their owner: chip taps, ranking-info taps and
 * navigation requests.
 */
package com.zalrelio.marketplace.search.ui.adapter

interface SearchResultInteraction {
    fun onChipClicked(
        destination: String,
        title: String,
        isSelected: Boolean,
        isChecked: Boolean
    )
    fun onRankingInfoClicked()
    fun onNavigation(destination: String, screenName: String?)
}
