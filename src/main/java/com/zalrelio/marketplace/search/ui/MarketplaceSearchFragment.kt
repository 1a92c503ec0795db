/*
 * Shows the marketplace search screen. Query text from the toolbar search view is debounced and
 * sent to the view model as events. The view model's state decides which list the suggestions
 * adapter shows, and its effects carry navigation directions. Taps in the adapter come back
 * through the listener interface and are also turned into events, except the category tree, which
 * is navigated to directly.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSearchBinding
import com.zalrelio.marketplace.search.ui.adapter.suggestions.SearchSuggestionDividerDecoration
import com.zalrelio.marketplace.search.ui.adapter.suggestions.SearchSuggestionsAdapter
import com.zalrelio.marketplace.search.ui.adapter.suggestions.SearchSuggestionsAdapterListener
import com.zalrelio.marketplace.search.ui.viewmodel.suggestions.MarketplaceSearchViewModel
import com.zalrelio.marketplace.search.ui.viewmodel.suggestions.SearchSuggestionEffect
import com.zalrelio.marketplace.search.ui.viewmodel.suggestions.SearchSuggestionEvent
import com.zalrelio.marketplace.util.QueryTextListener
import com.zalrelio.marketplace.util.ViewExtensions
import com.zalrelio.marketplace.util.configure
import com.zalrelio.marketplace.util.onQueryTextChange
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.dpToPx
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.BottomBarListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarketplaceSearchFragment :
    Hilt_MarketplaceSearchFragment(R.layout.fragment_marketplace_search), SearchSuggestionsAdapterListener, BNoBottomBar {

    private val binding by viewBinding(FragmentMarketplaceSearchBinding::bind)
    /**
     * Lazy so a single adapter per fragment is shared by the RecyclerView and the divider
     * decoration, which is given the same instance.
     */
    private val searchSuggestionsAdapter by lazy { SearchSuggestionsAdapter(this) }
    private val viewModel: MarketplaceSearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ViewExtensions) {
            // Runs on each layout pass of the root view. If the hosting activity implements
            // BottomBarListener, it is asked to adjust its bottom bar for this fragment; otherwise
            // nothing happens.
            binding.root.addOnGlobalLayoutListener {
                (activity as? BottomBarListener)?.modifyBottomBar(this@MarketplaceSearchFragment)
            }
        }

        initNavigationAndToolbar()
        configureSearchView()
        initAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These collectors are set up once per fragment instance, not per view. repeatOnLifecycle
        // cancels them when the fragment drops below STARTED and restarts them when it returns.
        observeState()
        observeEffects()
    }

    private fun configureSearchView() {
        // If the toolbar binding or its search view is null, the whole search setup is skipped and
        // no query events are ever sent.
        with(binding.searchFragmentToolbar.binding?.toolbarSearchView) {
            this?.let { searchView ->
                searchView.configure(R.string.mp_search_query_hint) {
                    viewModel.dispatchEvent(SearchSuggestionEvent.DisplaySearchHistoryAndTrendingTerms)
                }
                // Turns off select-all-on-focus, so focusing the field again does not highlight
                // the whole current term.
                searchView.findViewById<EditText>(com.zalrelio.ui.R.id.search_src_text).setSelectAllOnFocus(false)

                searchView.onQueryTextChange(
                    object : QueryTextListener {
                        override fun onQueryTextSubmit(searchTerm: String) {
                            // Blank submissions are ignored. A submitted term is handled the same
                            // way as a tapped suggestion.
                            if (searchTerm.isNotBlank()) {
                                viewModel.dispatchEvent(SearchSuggestionEvent.OnSuggestionClicked(searchTerm))
                            }
                        }

                        // This callback does nothing; text changes reach the view model only
                        // through the flow returned by onQueryTextChange.
                        override fun onQueryTextChange(newText: String) = Unit
                    }
                )
                    .debounce(500L)
                    .onEach {
                        // Dispatch waits until the fragment is at least started. For example,
                        // typing "lamp" and pausing 500 ms sends one OnQueryChanged("lamp"), while
                        // clearing the field to "" or to spaces sends the history and trending
                        // request. The flow is bound to the view lifecycle scope, so it ends when
                        // the view is destroyed.
                        whenStarted {
                            val event = when {
                                it.isBlank() -> SearchSuggestionEvent.DisplaySearchHistoryAndTrendingTerms
                                else -> SearchSuggestionEvent.OnQueryChanged(it)
                            }
                            viewModel.dispatchEvent(event)
                        }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    private fun initAdapter() {
        binding.marketplaceSearchRecyclerView.apply {
            adapter = searchSuggestionsAdapter
            addItemDecoration(
                SearchSuggestionDividerDecoration(
                    context,
                    searchSuggestionsAdapter
                )
            )
            // No item animator, so lists replaced on each debounced query swap in without change
            // animations.
            itemAnimator = null
        }
    }

    private fun initNavigationAndToolbar() {
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Navigate is the only effect handled, and it is routed through safeNavigate with
                // the current context.
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SearchSuggestionEffect.Navigate -> navigate(effect.navDirections)
                    }
                }
            }
        }
    }

    private fun navigate(navDirections: NavDirections) = findNavController().safeNavigate(navDirections, context)

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val items = if (state.shouldDisplaySuggestions) {
                        binding.marketplaceSearchRecyclerView.setPadding(0, 0, 0, 0)
                        state.searchSuggestions
                    } else {
                        binding.marketplaceSearchRecyclerView.setPadding(0, 16.dpToPx(), 0, 0)
                        state.searchHistoryAndTrendingTerms
                    }

                    searchSuggestionsAdapter.submitList(items)
                    // currentTerm is written back to the search view only when its query is empty,
                    // so text the user is typing is never overwritten.
                    updateQuery(state.currentTerm)
                }
            }
        }
    }

    private fun updateQuery(query: String) {
        binding.searchFragmentToolbar.binding?.toolbarSearchView?.apply {
            // A null query counts as not empty here, so nothing is set in that case. setQuery is
            // called with submit false, so it never triggers onQueryTextSubmit.
            if (this.query?.isEmpty() == true) {
                setQuery(query, false)
            }
        }
    }

    override fun onSuggestionClicked(value: String) {
        viewModel.dispatchEvent(SearchSuggestionEvent.OnSuggestionClicked(value))
    }

    override fun onTrendingTermClicked(value: String) {
        viewModel.dispatchEvent(SearchSuggestionEvent.OnTrendingTermClicked(value))
    }

    override fun onClearClicked() {
        viewModel.dispatchEvent(SearchSuggestionEvent.OnSearchSuggestionCleared)
    }

    override fun onShowCategoryClicked() {
        // Category tree navigation bypasses the view model and uses safeNavigate directly.
        val navDirections = NavGraphDirections.actionLaunchCategoryTree()
        findNavController().safeNavigate(navDirections, context)
    }

    override fun onPause() {
        // Focus is removed from the search view before the fragment pauses.
        binding.searchFragmentToolbar.binding?.toolbarSearchView?.clearFocus()
        super.onPause()
    }
}
