/*
 * Shows the selectable values of one search filter, chosen by the filterKey navigation argument,
 * and sends each value toggle to the activity-scoped SearchResultsViewModel, so other fragments in
 * the same activity read the same state. State collection starts in onCreate and view setup in
 * onViewCreated. Each emitted state refreshes the loading indicator, the value list and the
 * pending result count. Applying the selection dispatches OnFiltersApplied and returns to
 * searchResultsFragment, while the back arrow closes only this screen.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentSearchFiltersBinding
import com.zalrelio.marketplace.search.ui.adapter.filter.FilterAdapter
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsEvent
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsViewModel
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.ui.util.viewBinding
import kotlinx.coroutines.launch

class MarketplaceSearchSelectionFilterFragment : Hilt_MarketplaceSearchSelectionFilterFragment(R.layout.fragment_search_filters) {

    private val binding: FragmentSearchFiltersBinding by viewBinding(
        FragmentSearchFiltersBinding::bind
    )

    private val params: MarketplaceSearchSelectionFilterFragmentArgs by navArgs()

    private val viewModel: SearchResultsViewModel by activityViewModels()

    /**
     * The adapter is built on first use, which is initUI or the first state emission. It reports
     * each value tap as filter key, value key and whether the value is now selected.
     */
    private val adapter: FilterAdapter by lazy {
        FilterAdapter(
            onFilterValueClickedListener = { filterKey, valueKey, isAdded ->
                viewModel.dispatchEvent(
                    SearchResultsEvent.OnFilterValueChanged(
                        filterKey = filterKey,
                        value = valueKey,
                        isAdded = isAdded
                    )
                )
            },
            onFilterParentClickedListener = {
                // parent clicks are ignored here
            }
        )
    }

    private fun initUI() = with(binding) {
        // Set up TopAppbar
        topAppBar.setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)
        topAppBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        topAppBar.title = params.filterName

        // Initialize FilterAdapter
        filterContainer.recyclerView.adapter = adapter
        // The whole list is resubmitted on every state emission, so with no animator those updates
        // appear without item animations.
        filterContainer.recyclerView.itemAnimator = null
        filterContainer.recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))

        // Set click listeners
        topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        filterContainer.viewSelectionButton.setOnClickListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnFiltersApplied)
            // With inclusive false, every destination above searchResultsFragment is removed and
            // that screen itself stays on top.
            findNavController().popBackStack(R.id.searchResultsFragment, inclusive = false)
        }
    }

    private fun observeState() {
        val stateFlow = viewModel.state
        lifecycleScope.launch {
            // STARTED is reached only after onViewCreated, so the binding used inside this block
            // already exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { searchState ->
                    binding.filterContainer.loadingView.isVisible = searchState.isLoading
                    // An uninitialized state sends the user back to the results screen, but the
                    // rest of this emission still runs.
                    if (!searchState.isInitialized) {
                        findNavController().popBackStack(R.id.searchResultsFragment, inclusive = false)
                    }

                    adapter.submitList(
                        searchState.getFilterSelections(nodeKey = params.filterKey)
                    )

                    // temporaryTotal is used twice: once to pick the plural form and once as the
                    // number shown. For example, 1 selects the singular string and prints 1.
                    binding.filterContainer.searchResultAmount.text = resources.getQuantityString(
                        R.plurals.mp_search_filter_product_available,
                        searchState.temporaryTotal,
                        searchState.temporaryTotal
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }
}
