/*
 * Holds the charge points that search runs over and the flow that carries search screen states.
 * When a search result is tapped, it reads the current favorites once to label the item, records a
 * tap event with the 1-based position, and then publishes a state holding only the tapped id. That
 * last emission runs in its own coroutine, so it does not hold up the tap handler.
 */
package dorvatix.chargersearch

import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult
import dorvatix.chargepoints.EventSource2
import dorvatix.resources.AssetResolver
import dorvatix.resources.ResourceAssetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ChargeSearchViewModel(
    val chargePoints: ArrayList<ChargePointSearchResult>,
    private val scope: CoroutineScope,
    val searchTracker: SearchTracker,
    private val favorites: EventSource2,
    assetProvider: ResourceAssetProvider,
) : ChargeSearchSource {

    val assetProvider: AssetResolver = assetProvider

    /**
     * Nothing is replayed here: each state reaches only the collectors active when it is emitted.
     */
    val stateFlow = MutableSharedFlow<SearchState>()
    val state = stateFlow

    override suspend fun onItemTapped(
        query: String,
        chargePoint: ChargePointSearchResult,
        position: Int,
    ) {
        // This suspends until the favorites source gives its first list, then checks whether any
        // entry has this charge point's id.
        val isFavorite = favorites().first().any { it.chargePointId == chargePoint.chargePointId }
        val stringFavorite: String = if (isFavorite) {
            "selected"
        } else {
            "notSelected"
        }

        // The tracked position is 1-based.
        searchTracker.trackEvent(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_search_view",
            "itemName" to "emobility_search_storecard",
            "searchTerm" to query,
            "position" to (position + 1),
            "distance" to (chargePoint.distance ?: -1).toFloat(),
            "favorite" to stringFavorite,
        )

        // The new state leaves every other field at its default, so earlier results and the query
        // are not carried into it.
        scope.launch {
            stateFlow.emit(SearchState(chargePointIDSelected = chargePoint.chargePointId))
        }
    }
}
