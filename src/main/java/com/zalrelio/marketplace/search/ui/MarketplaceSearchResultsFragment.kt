/*
 * Hosts the marketplace search results screen: it forwards user actions and scroll, visibility and
 * wishlist callbacks to a view model shared with the activity as events, and renders what that
 * view model publishes. State and effect collection start in onCreate and run only while the
 * fragment is STARTED, which comes after onViewCreated has wired the list, search field, toolbar
 * and cart badge. State drives the list contents, loading indicator, filter label and empty-result
 * views, while effects trigger navigation, back presses, the error dialog and the wishlist error
 * snackbar. Navigation to the cart and the ranking info screen happens directly from click
 * handlers rather than through effects.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSearchNoResultBinding
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSearchResultsBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultAdapter
import com.zalrelio.marketplace.search.ui.adapter.SearchResultInteraction
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsDecoration
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsLayoutManager
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsEffect
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsEvent
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsViewModel
import com.zalrelio.marketplace.util.addOnVisibleItemsChangedListener
import com.zalrelio.marketplace.util.disableClose
import com.zalrelio.marketplace.util.getNavigationResult
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener
import com.zalrelio.ui.util.showErrorSnackbar
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarketplaceSearchResultsFragment : Fragment(R.layout.fragment_marketplace_search_results), SearchResultInteraction {

    /**
     * Lazy so the listener declared further down is already initialized when configureUi first
     * reads the adapter; an eager initializer here would capture it before its own initializer has
     * run.
     */
    private val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter(this, onAddToWishlistListener)
    }
    private val args: MarketplaceSearchResultsFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment's view;
     * OnInit is therefore sent again each time the view is recreated.
     */
    private val viewModel: SearchResultsViewModel by activityViewModels()
    /**
     * Requests the next page through the view model; its remembered scroll position is cleared
     * whenever a state arrives with offset 0, so a fresh first page can trigger loading again.
     */
    private val infiniteScrollListener by lazy {
        InfiniteScrollListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnFetchNextPage)
        }
    }
    /**
     * Tags every wishlist toggle from this screen with the "search results" source label before
     * handing it to the view model.
     */
    private val onAddToWishlistListener = object : OnAddToWishlistListener {
        override fun onAddToWishlist(isAdded: Boolean, offerId: String) {
            viewModel.dispatchEvent(
                SearchResultsEvent.OnWishlistClicked(
                    isAdded,
                    offerId,
                    "search results"
                )
            )
        }
    }
    private val binding by viewBinding(FragmentMarketplaceSearchResultsBinding::bind)
    private val subBinding by viewBinding(FragmentMarketplaceSearchNoResultBinding::bind)

    override fun onNavigation(productId: String, searchTerm: String?) {
        viewModel.dispatchEvent(SearchResultsEvent.OnItemClicked(productId, searchTerm))
    }

    override fun onRankingInfoClicked() {
        findNavController().safeNavigate(MarketplaceSearchResultsFragmentDirections.actionToLegalRankingFragment(), this)
    }

    override fun onChipClicked(filterName: String, filterKey: String, isChecked: Boolean, isSelected: Boolean) {
        viewModel.dispatchEvent(
            SearchResultsEvent.OnChipClicked(
                filterName,
                filterKey,
                isChecked,
                isSelected
            )
        )
    }

    // region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureUi()
        configureBadge()
        viewModel.dispatchEvent(SearchResultsEvent.OnInit(args.searchTerm))
        // The "onRetry" navigation result may be absent, hence the safe call; it is observed with
        // the view lifecycle so it stops with the view, and only a true value retries, reusing the
        // search term from the navigation arguments.
        getNavigationResult<Boolean>("onRetry")?.observe(viewLifecycleOwner) { onRetry ->
            if (onRetry) viewModel.dispatchEvent(SearchResultsEvent.OnRetryClicked(args.searchTerm))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here rather than in onViewCreated, on the fragment's lifecycleScope, so each
        // collector is launched once per fragment instance; repeatOnLifecycle suspends collection
        // below STARTED and resumes it when the fragment is started again.
        observeState()
        observeEffects()
    }
    // endregion

    private fun configureBadge() {
        // Seeds the badge with the current badge value; later changes arrive through the
        // badgeState collector in observeState.
        binding.cart.attachBadgeDrawable(viewModel.badgeState.value)
        binding.cartFrame.setOnClickListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnCartClicked)
            // The cart click both notifies the view model and navigates straight away, instead of
            // waiting for a Navigate effect.
            findNavController().safeNavigate(NavGraphDirections.actionLaunchCart(true), this)
        }
    }

    private fun configureUi() {
        binding.searchResultRecyclerView.let { recycler ->
            recycler.adapter = adapter
            // Removing the item animator keeps a list resubmitted on every state emission from
            // animating item changes.
            recycler.itemAnimator = null
            // The layout manager and decoration both receive the adapter so they can base their
            // behavior on its current items.
            recycler.layoutManager = SearchResultsLayoutManager(requireContext(), adapter)
            recycler.addItemDecoration(SearchResultsDecoration(adapter))
            recycler.addOnScrollListener(infiniteScrollListener)
            // Reports the indexes of items currently counted as visible, with PERCENTAGE_WIDTH as
            // the listener's threshold argument, for tracking.
            recycler.addOnVisibleItemsChangedListener(PERCENTAGE_WIDTH) { indexes ->
                viewModel.dispatchEvent(SearchResultsEvent.TrackVisibleItems(indexes))
            }
        }

        // The query field cannot be closed; focusing it sends the same event as the app bar's
        // navigation button.
        binding.searchViewMarketplace.disableClose()
        binding.searchViewMarketplace.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.dispatchEvent(SearchResultsEvent.OnBackClicked)
            }
        }
        binding.topAppBar.setNavigationOnClickListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnBackClicked)
        }
        binding.marketplaceSortView.setOnClickListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnSortClicked)
        }
        binding.marketplaceFilterView.setOnClickListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnFilterClicked)
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SearchResultsEffect.Navigate -> navigate(effect)
                        is SearchResultsEffect.NavigateToFilterSelection -> Unit
                        SearchResultsEffect.NavigateBack -> findNavController().popBackStack()
                        SearchResultsEffect.ShowError -> showErrorDialog()
                        SearchResultsEffect.AddToWishlistError -> onAddToWishlistError()
                    }
                }
            }
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    adapter.submitList(state.items)
                    binding.searchResultRecyclerView.visibility =
                        if (state.isLoading) View.GONE else View.VISIBLE
                    binding.searchResultDotAnimation.visibility =
                        if (state.isLoading) View.VISIBLE else View.GONE
                    // Sort and filter stop responding to taps while a load is in progress.
                    binding.marketplaceSortView.isClickable = !state.isLoading
                    binding.marketplaceFilterView.isClickable = !state.isLoading
                    // Passing false only fills in the text and does not submit it as a new query.
                    binding.searchViewMarketplace.setQuery(state.searchTerm, false)
                    if (state.offset == 0) infiniteScrollListener.resetLastPosition()
                    updateFilterNumber(state.shouldDisplayFilterNumber, state.appliedFilters.size)
                    // The empty views appear only once loading has finished; for example total 0
                    // with isLoading true gives false, so the list area stays visible with the dot
                    // animation running, and only a later state with isLoading false shows the
                    // empty message and hint and hides viewLayout.
                    val isResultEmpty = state.total == 0 && !state.isLoading
                    subBinding.fragmentSearchNoSearchResults.isVisible = isResultEmpty
                    subBinding.fragmentSearchNoSearchResultsHint.isVisible = isResultEmpty
                    binding.viewLayout.isVisible = !isResultEmpty
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.badgeState.collect { badgeState ->
                    binding.cart.updateBadgeDrawable(
                        badgeState.badgeCounter,
                        badgeState.isBadgeVisible()
                    )
                }
            }
        }
    }

    // region Navigation
    private fun navigate(navigate: SearchResultsEffect.Navigate) {
        findNavController().safeNavigate(navigate.navDirections, this)
    }

    private fun showErrorDialog() {
        findNavController().safeNavigate(
            NavGraphDirections.actionLaunchErrorDialog(
                R.drawable.ic_error_main,
                R.string.mp_error_dialog_title,
                R.string.mp_error_dialog_message,
                R.string.mp_error_dialog_button,
                true,
                false,
                true
            ),
            this
        )
    }
    // endregion

    private fun onAddToWishlistError() {
        binding.root.showErrorSnackbar(R.string.mp_add_to_wishlist_error)
    }

    /**
     * With shouldDisplayFilterNumber true and three applied filters the label is mp_filter_applied
     * formatted with 3; otherwise it is the plain mp_filter text whatever the count is.
     */
    private fun updateFilterNumber(shouldDisplayFilterNumber: Boolean, appliedFiltersCount: Int) {
        binding.marketplaceFilterView.text =
            if (shouldDisplayFilterNumber) getString(
                R.string.mp_filter_applied,
                appliedFiltersCount
            )
            else getString(R.string.mp_filter)
    }

    companion object {

        const val PERCENTAGE_WIDTH = 50
    }
}
