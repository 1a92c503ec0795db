/*
 * Runs a search screen where the toolbar's text drives one suggestion list. Blank input shows
 * stored search terms under a clear header, while non-blank input waits 500 ms and then fetches
 * suggestions from the network. Both paths write into the `suggestions` LiveData, whose observer
 * submits each list to the adapter and then sets the greeting and no-result views. Picking a
 * suggestion or submitting text stores the term in the view model and navigates to results.
 * onViewCreated must assign navController before any listener can navigate, because reading the
 * lateinit field earlier throws.
 */
package com.zalrelio.marketplace.ui.search

import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.updateMarginsRelative
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSearchBinding
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSearchNoResultBinding
import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.marketplace.network.dto.SuggestionResponse
import com.zalrelio.marketplace.network.service.MarketplaceSearchSuggestionFetcher
import com.zalrelio.marketplace.network.worker.ErrorHandler
import com.zalrelio.marketplace.ui.search.adapter.ClearClickListener
import com.zalrelio.marketplace.ui.search.adapter.SearchSuggestionClickListener
import com.zalrelio.marketplace.ui.search.adapter.SearchSuggestionsAdapter
import com.zalrelio.marketplace.ui.search.uimodel.MarketplaceSearchSuggestionsViewModel
import com.zalrelio.marketplace.util.onQueryTextChange
import com.zalrelio.marketplace.util.QueryTextListener
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.util.configure
import com.zalrelio.marketplace.util.setSpanStyleBold
import com.zalrelio.network.fetchAsyncWithPredicate
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.ui.util.viewBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MarketplaceSearchFragment :
    Fragment(R.layout.fragment_marketplace_search) {

    internal val binding: FragmentMarketplaceSearchBinding by viewBinding(FragmentMarketplaceSearchBinding::bind)
    private val subBinding: FragmentMarketplaceSearchNoResultBinding by viewBinding(FragmentMarketplaceSearchNoResultBinding::bind)
    private val analytics by lazy {
        Analytics(requireContext())
    }

    /**
     * Assigned in onViewCreated; the click and submit handlers read it, so they must not fire
     * before the view exists.
     */
    internal lateinit var navController: NavController

    /**
     * Single feed for the adapter: showCachedSuggestions sets it synchronously, while searchAsync
     * posts it and may post null after an error or a response without suggestions.
     */
    internal val suggestions = MutableLiveData<List<Suggestion>>()
    internal val viewModel: MarketplaceSearchSuggestionsViewModel by viewModels {
        MarketplaceSearchSuggestionsViewModel.Factory()
    }

    private val searchSuggestionsAdapter by lazy {
        SearchSuggestionsAdapter(
            SearchSuggestionClickListener {
                // Stores and displays the title, without submitting the query (false), but
                // navigates with the suggestion's value, which can differ from the title.
                viewModel.addSearchTerm(it.title.toString())
                binding.searchFragmentToolbar.binding?.toolbarSearchView?.setQuery(
                    it.title.toString(),
                    false
                )
                val action = MarketplaceSearchFragmentDirections.actionLaunchSearchResults(it.value)
                navController.safeNavigate(action, context)
            },
            ClearClickListener {
                // After clearing, the empty list reaches the observer, which then runs the filter
                // and can bring back the initial greeting.
                viewModel.clearStoredSearchTerms()
                suggestions.value = listOf()
            }
        )
    }

    private fun addBackBtnToolbar() {
        binding.searchFragmentToolbar.updateBackButton(null) { navController.popBackStack() }
    }

    private fun addLifeCycleObserver() =
        suggestions.observe(viewLifecycleOwner) {
            // The commit callback runs after the new list is applied; `it` is still the observed
            // list, so a null list leaves the no-result views hidden.
            searchSuggestionsAdapter.submitList(it) {
                toggleNoSearchResultVisibility(it?.isEmpty() == true)
                if (viewModel.storedSearchTerms.isEmpty()) {
                    // Only without stored terms is the filter re-run with the current text, and
                    // its result count decides whether the greeting shows.
                    searchSuggestionsAdapter.filter.filter(getSearchTerm()) { count ->
                        configureInitialGreeting(count)
                    }
                }
            }
        }

    private fun configureInitialGreeting(count: Int) {
        subBinding.apply {
            // The greeting needs both zero filtered items and empty text, and it hides the
            // no-result views so the two are never shown together.
            if (count == 0 && getSearchTerm().isEmpty()) {
                fragmentSearchInitialGreeting.visibility = View.VISIBLE
                toggleNoSearchResultVisibility(false)
                with(fragmentSearchInitialGreeting) {
                    setSpanStyleBold(getString(R.string.mp_search_initial_info_text), "[–]", true)
                }
            } else {
                fragmentSearchInitialGreeting.visibility = View.GONE
            }
        }
    }

    private fun configureSearchView() {
        // configure searchView
        binding.searchFragmentToolbar.binding?.toolbarSearchView?.apply {
            // show last searched suggestions
            showCachedSuggestions()
            // The same refresh is handed to configure as its callback, so that path also restores
            // the stored-term list.
            this.configure {
                showCachedSuggestions()
            }
            // Turns off select-all so that focusing the field keeps the caret instead of selecting
            // the existing text.
            this.findViewById<EditText>(com.zalrelio.ui.R.id.search_src_text)
                .setSelectAllOnFocus(false)

            onQueryTextChange(queryTextListener = object : QueryTextListener {
                override fun onQueryTextChange(newText: String) {
                    // filter for suggestions list in recycler view ( drop down list )
                    searchSuggestionsAdapter.filter.filter(newText)
                }

                override fun onQueryTextSubmit(searchTerm: String) {
                    // Blank or whitespace-only submissions are ignored: nothing is stored and
                    // nothing navigates.
                    if (searchTerm.isNotBlank()) {
                        viewModel.addSearchTerm(searchTerm)
                        navController.safeNavigate(
                            NavGraphDirections.actionLaunchSearchResults(searchTerm),
                            context
                        )
                    }
                }
            }).debounce(500) // wait until the user stops typing
                .onEach {
                    // Waits for the fragment to be started before touching views. For example,
                    // typing "sho" then "shoe" within 500 ms emits only "shoe"; clearing the field
                    // emits "" and shows stored terms.
                    whenStarted {
                        if (it.isBlank()) {
                            showCachedSuggestions()
                        } else {
                            this@MarketplaceSearchFragment.searchAsync(searchTerm = it)
                        }
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Trimmed, so text made only of spaces counts as empty for the greeting checks.
     */
    private fun getSearchTerm() =
        binding.searchFragmentToolbar.binding?.toolbarSearchView?.searchEdit?.text.toString().trim()

    /**
     * Runs in the view's lifecycle scope, so the request is cancelled when the view is destroyed.
     */
    internal fun searchAsync(searchTerm: String) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        this@MarketplaceSearchFragment.suggestions.postValue(
            when (
                val response: Result<SuggestionResponse> =
                    fetchAsyncWithPredicate<SuggestionResponse>(
                        predicatePair = Pair({ toggleLoadingAnimation() }, { toggleLoadingAnimation() }),
                        fetcher = MarketplaceSearchSuggestionFetcher(
                            searchTerm,
                            requireContext()
                        )
                    )
            ) {
                is Result.Success -> {
                    // Only a successful response is tracked as the suggestions screen; an error is
                    // passed to ErrorHandler, logged and posted as null.
                    analytics.trackScreen(Screen.SearchSuggestions)
                    response.data?.suggestions
                }
                is Result.Error -> {
                    ErrorHandler(requireContext(), response.error).eval()
                    Log.e(TAG, response.error.toString())
                    null
                }
            }
        )
    }

    private fun setRecyclerViewAdapter() = with(binding.marketplaceSearchRecyclerView) {
        adapter = searchSuggestionsAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            )
        )
        // A zero move duration makes reordered items jump to their place instead of animating.
        itemAnimator?.moveDuration = 0
        val recyclerView = this
        // The lazy adapter lives as long as the fragment, so detaching it when the view is
        // destroyed stops the old RecyclerView from being kept alive through it.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
    }

    // shows the stored search terms by user in a drop down list
    internal fun showCachedSuggestions() {
        // Builds one TERM item per stored term, in stored order, then puts a clear_type header
        // first. For example, stored ["a","b"] gives [header, a, b], and no stored terms give an
        // empty list with no header.
        this.suggestions.value = mutableListOf<Suggestion>().apply {
            viewModel.storedSearchTerms.map {
                this.add(
                    Suggestion(
                        type = "TERM",
                        title = SpannableString(it),
                        value = it
                    )
                )
            }

            if (this.isNotEmpty()) {
                // The header's value repeats its text; the clear action is told apart by type, not
                // by value.
                val text = getText(R.string.mp_search_last_searched)
                this.add(
                    0,
                    Suggestion(type = "clear_type", title = SpannableString(text), value = text.toString())
                )
            }
        }
        // Tracked on every call, even when the list is empty.
        analytics.trackScreen(Screen.SearchHistory)
    }

    /**
     * Each call flips the loading view and the list. For example, with loading gone and the list
     * visible, one call shows loading and hides the list, and a second call reverses that.
     */
    internal fun toggleLoadingAnimation() {
        binding.marketplaceLoadingView.let {
            val visible = it.visibility == View.VISIBLE
            it.visibility = if (visible) View.GONE else View.VISIBLE
        }
        binding.marketplaceSearchRecyclerView.let {
            val visible = it.visibility == View.VISIBLE
            it.visibility = if (visible) View.GONE else View.VISIBLE
        }

        // The greeting stays visible only if it already was and loading is now hidden, so a
        // loading phase always hides it and the second call never brings it back.
        subBinding.fragmentSearchInitialGreeting.let {
            val greetVisible = it.visibility == View.VISIBLE
            val perhapsVisible = binding.marketplaceLoadingView.visibility != View.VISIBLE
            it.visibility = if (greetVisible && perhapsVisible) View.VISIBLE else View.GONE
        }

        subBinding.fragmentSearchInitialGreeting.let {
            // The no-result views are set to match the greeting's new visibility.
            toggleNoSearchResultVisibility(it.visibility == View.VISIBLE)
        }
    }

    private fun toggleNoSearchResultVisibility(isVisible: Boolean) {
        subBinding.fragmentSearchNoSearchResults.visibility = if (isVisible) View.VISIBLE else View.GONE
        subBinding.fragmentSearchNoSearchResultsHint.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateToolbarBackBtn() {
        binding.searchFragmentToolbar.findViewById<ImageView>(R.id.img_back).let {
            val params: MarginLayoutParams = it.layoutParams as MarginLayoutParams
            // Only the start margin changes; the top, end and bottom margins are passed back
            // unchanged.
            val leftDp = resources.getDimensionPixelOffset(R.dimen.coupon_flag_margin)
            params.updateMarginsRelative(
                leftDp,
                params.topMargin,
                params.marginEnd,
                params.bottomMargin
            )
        }
    }

    override fun onPause() {
        // Drops focus from the search field before the fragment pauses.
        binding.searchFragmentToolbar.binding?.toolbarSearchView?.clearFocus()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        addBackBtnToolbar()
        updateToolbarBackBtn()
        // configureSearchView fills `suggestions` before the observer exists; LiveData hands that
        // latest value to the observer once it is added and started.
        configureSearchView()
        addLifeCycleObserver()
        setRecyclerViewAdapter()
        // Uses the size of the current list if one is set, otherwise the number of stored terms,
        // so the greeting shows only when both the count and the search text are empty.
        configureInitialGreeting(suggestions.value?.size ?: viewModel.storedSearchTerms.size)
    }
}
