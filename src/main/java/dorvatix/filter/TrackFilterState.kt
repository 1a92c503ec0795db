/*
 * When the screen opens, reports a view event whose state is ON if the saved filters differ from
 * an empty UserFilters, then loads those filters into the screen.
 */
package dorvatix.filter

import dorvatix.model.UserFilters

internal class TrackFilterState(private val viewModel: FilterViewModel) {
    suspend fun run() {
        // A failed read falls back to empty filters, so the event reports OFF and the screen shows
        // defaults.
        val logs = viewModel.repository.getLatestLog().getOrDefault(UserFilters())
        val state = if (logs != UserFilters()) ToggleState.ON else ToggleState.OFF
        viewModel.filterTracker.tracker.invoke(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_filters_view",
            "itemName" to "emobility_filters_view",
            "state" to state.name
        )
        viewModel.updateFilterState(logs)
    }
}
