/*
 * Holds the searchable charge points and the search state stream, and tracks item taps. The query
 * extension reads its internal members, while other code collects the read-only searchState.
 */
package dorvatix.search

import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dorvatix.resources.AssetSource
import dorvatix.resources.ResourceAssetProvider
import dorvatix.usecase.FlowSource

internal class SearchViewModel(
    internal val chargePointsSearch: ArrayList<ChargePointSearchResult>,
    private val mainScope: CoroutineScope,
    internal val tracker: SearchTracker,
    private val getFavoriteUseCase: FlowSource,
    assetProvider: ResourceAssetProvider
) : SearchFilter {

    internal val assetProvider: AssetSource = assetProvider
    /**
     * There is no replay or buffer, so emit suspends until current collectors take the value.
     * States emitted while nothing is collecting are lost.
     */
    internal val mutableSearchState = MutableSharedFlow<SearchState>()
    val searchState: SharedFlow<SearchState> = mutableSearchState


    override suspend fun onItemTapped(query: String, item: ChargePointSearchResult, position: Int) {
        // Only the first favorites emission is read. The tap counts as a favorite when any entry
        // shares the chargePointId.
        val favorites = getFavoriteUseCase().first()
        val isFavorite = favorites.any { it.chargePointId == item.chargePointId }
        // -1 cuando no hay distancia
        val distance = (item.distance ?: -1.0f)
        // The position is sent one-based, so 0 becomes 1.
        tracker.tracker.invoke(
            eventName = "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_search_view",
            "itemName" to "emobility_search_storecard",
            "searchTerm" to query,
            "position" to position + 1,
            "distance" to distance,
            "favorite" to if (isFavorite == true) "selected" else "notSelected"
        )
        // Launching the emit in mainScope lets this method return without waiting on collectors.
        // The emitted state carries only the selected id.
        mainScope.launch {
            mutableSearchState.emit(SearchState(chargePointIDSelected = item.chargePointId))
        }
    }

}
