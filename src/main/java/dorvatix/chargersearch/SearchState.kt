/*
 * An immutable snapshot of the search screen; every field has a default, so each emission sets
 * only its own fields and resets the rest.
 */
package dorvatix.chargersearch

import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult

data class SearchState(
    val isSearching: Boolean = false,
    val isLoading: Boolean = false,
    val hasNotFound: Boolean = false,
    val results: List<ChargePointSearchResult> = emptyList(),
    val query: String = "",
    val chargePointIDSelected: String? = null,
    val searchChargerNotFound: Int = R.drawable.search_empty,
)
