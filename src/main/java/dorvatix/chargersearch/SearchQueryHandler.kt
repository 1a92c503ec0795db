/*
 * Runs one text search over the view model's charge points and emits its progress to the view
 * model's stateFlow. A short query emits only an empty result state. Any other query first emits a
 * searching state, then filters by a case-insensitive substring match on public name or address,
 * sorts the matches with ChargePointDistanceComparator and records tracking events. Last, it emits
 * the results together with the empty-search image from the asset provider.
 */
package dorvatix.chargersearch

import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey

internal class SearchQueryHandler(
    private val query: String,
    private val viewModel: ChargeSearchViewModel,
) {

    suspend fun handleQuery() {
        // Queries of two characters or fewer only clear the results.
        if (query.trim().length <= 2) {
            viewModel.stateFlow.emit(
                SearchState(
                    results = emptyList(),
                ),
            )
            return
        }

        viewModel.stateFlow.emit(
            SearchState(
                isSearching = true,
                query = query,
            ),
        )

        val queryLowerCase = query.lowercase()
        val filteredResults: List<ChargePointSearchResult> =
            viewModel.chargePoints.filter { chargerPoint ->
                chargerPoint.publicName.lowercase().contains(queryLowerCase) ||
                        chargerPoint.address.lowercase().contains(queryLowerCase)
            }

        val sortedResults: List<ChargePointSearchResult> = filteredResults.sortedWith(
            ChargePointDistanceComparator(),
        )
        // The results view is tracked for every search that gets past the length check, and a
        // second event marks an empty result.
        sortedResults.let { results: List<ChargePointSearchResult> ->
            viewModel.searchTracker.trackEvent(
                "view_item",
                "productName" to "emobility",
                "screenName" to "emobility_search_view",
                "itemName" to "emobility_search_results",
                "itemsQuantity" to results.size,
            )
            if (results.isEmpty() && query.isNotEmpty()) {
                viewModel.searchTracker.trackEvent(
                    "view_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_search_view",
                    "itemName" to "emobility_search_empty",
                )

            }
        }

        // Since isSearching is left at its default of false, this state also ends the searching
        // state emitted above.
        viewModel.stateFlow.emit(
            SearchState(
                hasNotFound = sortedResults.isEmpty() && query.isNotEmpty(),
                results = sortedResults,
                query = query,
                searchChargerNotFound = viewModel.assetProvider.getImage(SchwarzEmobImageKey.SEARCH_EMPTY)
            ),
        )
    }
}
