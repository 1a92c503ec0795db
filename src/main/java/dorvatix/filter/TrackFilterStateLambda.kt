/*
 * Loads the user's current filters and sends a "view_item" event with state ON or OFF, then passes
 * the filters to the view model.
 */
package dorvatix.filter

import dorvatix.model2.UserFilters

internal suspend fun trackFilterState(vm: FilterViewModel) {
    val result = vm.repository.getCurrent()
    // A failed load falls back to default UserFilters, so it is reported as OFF and the defaults
    // are applied.
    val userFilters: UserFilters = result.getOrElse { UserFilters() }
    // Filters equal to the defaults are reported as switched off
    val state: FilterState =
        if (userFilters == UserFilters()) FilterState.OFF else FilterState.ON
    vm.filterTracker.tracker(
        "view_item",
        "productName" to "emobility",
        "screenName" to "emobility_filters_view",
        "itemName" to "emobility_filters_view",
        "state" to state.name
    )
    vm.updateFilters(userFilters)
}
