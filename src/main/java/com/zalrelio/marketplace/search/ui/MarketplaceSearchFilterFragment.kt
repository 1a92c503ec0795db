/*
 * Runs the search filter screen, which lists filters from the activity-scoped
 * SearchResultsViewModel that it shares with the results screen. Taps on a value, a parent filter,
 * clear, apply or close become view model events, and apply and close both pop back to
 * searchResultsFragment. One collector renders state: filter items, the pending result count and
 * whether clear is enabled. Another collector opens the selection screen when the view model emits
 * that effect. Both start in onCreate and run only while the fragment is at least STARTED.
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
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentSearchFiltersBinding
import com.zalrelio.marketplace.search.ui.adapter.filter.FilterAdapter
import com.zalrelio.marketplace.search.ui.adapter.filter.OnFilterParentClickedListener
import com.zalrelio.marketplace.search.ui.adapter.filter.OnFilterValueClickedListener
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsEffect
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsEvent
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsViewModel
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class MarketplaceSearchFilterFragment: Hilt_MarketplaceSearchFilterFragment(R.layout.fragment_search_filters) {

    private val binding by viewBinding(FragmentSearchFiltersBinding::bind)
    /**
     * Scoped to the activity, so any other fragment in the same activity that asks for this view
     * model gets the same instance and the same pending filter state.
     */
    private val viewModel : SearchResultsViewModel by activityViewModels()

    /**
     * Built on first use and kept for the fragment's lifetime; its listeners only forward clicks
     * to the view model as events.
     */
    private val adapter: FilterAdapter by lazy {
        FilterAdapter(
            OnFilterValueClickedListener { filterKey, valueKey, isLeafItem ->
                viewModel.dispatchEvent(SearchResultsEvent.OnFilterValueChanged(filterKey, valueKey, isLeafItem))
            },
            OnFilterParentClickedListener { filterKey ->
                viewModel.dispatchEvent(SearchResultsEvent.OnFilterParentClicked(filterKey))
            }
        )
    }

    private fun initUI() {
        // Force apply collapsed title appearance
        binding.topAppBar.setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)

        binding.filterContainer.recyclerView.adapter = adapter
        // With no item animator, list updates from submitList appear without change animations.
        binding.filterContainer.recyclerView.itemAnimator = null
        binding.filterContainer.recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))

        binding.topAppBar.setNavigationOnClickListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnFilterClosed)
            // Passing false pops everything above searchResultsFragment but keeps that screen on
            // the stack.
            findNavController().popBackStack(R.id.searchResultsFragment, false)
        }

        binding.filterContainer.viewSelectionButton.setOnClickListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnFiltersApplied)
            findNavController().popBackStack(R.id.searchResultsFragment, false)
        }

        binding.clearText.apply {
            isVisible = true
            setOnClickListener {
                viewModel.dispatchEvent(SearchResultsEvent.OnClearClicked)
                // Disabled at once on tap; the state collector enables it again only while
                // temporaryAppliedFilters is non-empty.
                isEnabled = false
            }
        }
    }

    private fun navigateToSearchFilterFragment(filterKey: String?, filterName: String?) {
        findNavController().safeNavigate(
            MarketplaceSearchFilterFragmentDirections.actionSearchFilterFragmentToSearchSelectionFilterFragment(
                filterKey,
                filterName
            ),
            this
        )
    }

    private fun observeEffects() {
        val effects = viewModel.effects
        // Uses the fragment's lifecycleScope, so each fragment instance launches this once;
        // repeatOnLifecycle stops collecting below STARTED and restarts it on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect {
                    // Any other effect type is ignored on this screen.
                    if (it is SearchResultsEffect.NavigateToFilterSelection) {
                        navigateToSearchFilterFragment(filterKey = it.filterKey, filterName = it.filterName)
                    }
                }
            }
        }
    }

    private fun observeState() {
        val state = viewModel.state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    // An uninitialized state sends the user back to the results screen, but the
                    // rest of this block still runs for that emission.
                    if (!it.isInitialized) {
                        findNavController().popBackStack(R.id.searchResultsFragment, false)
                    }

                    adapter.submitList(it.filterItems)

                    // The plural form is chosen by temporaryTotal and the same number fills the
                    // text, so 1 and 5 can get different wording.
                    binding.filterContainer.searchResultAmount.text = resources.getQuantityString(
                        R.plurals.mp_search_filter_product_available,
                        it.temporaryTotal,
                        it.temporaryTotal
                    )
                    binding.clearText.isEnabled = it.temporaryAppliedFilters.isNotEmpty()
                }
            }
        }
    }

    /**
     * Collectors start here rather than in onViewCreated, so they are launched once per fragment
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
        observeEffects()
    }

    /**
     * initUI runs here because the view binding needs the created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }
}
