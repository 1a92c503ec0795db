/*
 * Runs a text search over the view model's charge points and publishes each step through its
 * search state flow. Short queries clear the state. Longer ones emit an in-progress state, then
 * the sorted name or address matches, along with tracker events and the empty-result image.
 */
package dorvatix.search

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey

internal suspend fun SearchViewModel.runSearchQuery(query: String) {
    // A trimmed length of two or less resets the search: " ab " trims to "ab", which has length 2,
    // so the results and the query are cleared.
    if (query.trim().length <= 2) {
        mutableSearchState.emit(
            SearchState(
                results = emptyList(),
                query = "",
                chargePointIDSelected = null
            )
        )
        return
    }
    // Estado de bÃºsqueda en progreso
    mutableSearchState.emit(
        SearchState(isSearching = true, query = query)
    )

    // Both the query and the fields are lowercased, so "main" matches an address containing
    // "MAIN".
    val lowerQuery = query.lowercase()

    // Filtramos los puntos cuyo nombre o direccion contengan la consulta
    val filtered = chargePointsSearch.filter { cp ->
        val inPublicName = cp.publicName
            .lowercase()
            .contains(lowerQuery)

        val inAddress = cp.address
            .lowercase()
            .contains(lowerQuery)

        inPublicName || inAddress
    }

    val results = filtered.sortedWith(ChargePointComparator())

    tracker.tracker.invoke(
        eventName = "view_item",
        "productName" to "emobility",
        "screenName" to "emobility_search_view",
        "itemName" to "emobility_search_results",
        "itemsQuantity" to results.size
    )

    if (results.isEmpty() && query.isNotEmpty()) {
        tracker.tracker.invoke(
            eventName = "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_search_view",
            "itemName" to "emobility_search_empty",
        )
    }
    // disparar el estado de bÃºsqueda completada
    val hasNotFound = results.isEmpty() && query.isNotEmpty()
    val img = assetProvider.getImage(SchwarzEmobImageKey.SEARCH_EMPTY)
    // This final state leaves isSearching at its default of false, which ends the in-progress
    // state emitted above.
    mutableSearchState.emit(
        SearchState(
            hasNotFound = hasNotFound,
            results = results,
            query = query,
            searchChargerNotFound = img
        )
    )
}
