/*
 * Applies each SearchState to the search screen: a selected charge point ID goes back to the
 * caller as a fragment result before the screen is popped, and the state's flags toggle the
 * shimmer, loading view, empty view and result list.
 */
package dorvatix.search

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val fragment: SearchChargerFragment): FlowCollector<SearchState> {
    override suspend fun emit(state: SearchState) {
        with(fragment.binding) {
            state.chargePointIDSelected?.let { id ->
                fragment.setFragmentResult("searchChargerRequestKey", bundleOf("searchChargerBundleKey" to id))
                fragment.parentFragmentManager.popBackStack()
            }

            searchChargerRecyclerViewShimmer.isVisible = state.isSearching
            loadingView.isVisible = state.isLoading
            searchChargerNotFound.isVisible = state.hasNotFound

            // Empty results skip the adapter update and leave old sections in place; the list is
            // hidden below instead.
            if(state.results.isNotEmpty()) {
                val resultsTitle = fragment.literals.get("emobility_search_resultstitle", state.query)
                fragment.searchChargerAdapter.updateSections(listOf(resultsTitle to state.results))
            }
            fragment.binding.searchChargerRecyclerView.isVisible = state.results.isNotEmpty()
            searchChargerNotFound.setImage(state.searchChargerNotFound)
        }
    }
}
