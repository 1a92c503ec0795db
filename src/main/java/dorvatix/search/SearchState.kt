/*
 * Each emission builds a new snapshot of the search screen, so any field that isn't passed falls
 * back to these defaults.
 */
package dorvatix.search

import eu.solratec.schwarz.emobility.AppIcons
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult

data class SearchState(
    val isSearching:Boolean = false,
    val isLoading: Boolean = false,
    val hasNotFound: Boolean = false,
    val results: List<ChargePointSearchResult> = emptyList(),
    val query: String = "",
    val chargePointIDSelected: String? = null,
    val searchChargerNotFound: Int = AppIcons.defaultSearchNotFound,
)
