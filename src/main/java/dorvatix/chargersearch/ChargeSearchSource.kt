package dorvatix.chargersearch

import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult

/**
 * The search screen's view model as its fragment holds it (ChargeSearchViewModel implements it).
 */
interface ChargeSearchSource {
    /**
     * A tap on the result at position (0-based) while query is in the search field.
     */
    suspend fun onItemTapped(query: String, chargePoint: ChargePointSearchResult, position: Int)
}
