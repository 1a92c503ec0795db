/*
 * Shows the marketplace home screen by turning each user interaction into a HomeEvent sent to
 * MarketplaceHomeViewModel and drawing whatever the view model emits. Screen state, badge state
 * and one-shot effects are collected in onCreate through lifecycleScope with
 * repeatOnLifecycle(STARTED). Views, the adapter and the scroll listener are set up in
 * onViewCreated. The collectors touch binding only while STARTED, which the fragment reaches after
 * onViewCreated. State drives the loading shimmer, the toolbar scroll flags, the search hint and
 * the HomeAdapter sections, while effects lead to navigation or an error snackbar.
 */
package com.zalrelio.marketplace.home.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.databinding.FragmentMarketplaceHomeBinding
import com.zalrelio.marketplace.home.adapter.HomeAdapter
import com.zalrelio.marketplace.home.viewmodel.MarketplaceHomeViewModel
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnWishlistClickInfo
import com.zalrelio.marketplace.search.ui.InfiniteScrollListener
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.showErrorSnackbar
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.view.DialogTitleTextView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
@ExperimentalBadgeUtils
class MarketplaceHomeFragment :
    Fragment(R.layout.fragment_marketplace_home) {

    private val viewModel: MarketplaceHomeViewModel by viewModels()

    private val binding by viewBinding(FragmentMarketplaceHomeBinding::bind)

    /**
     * Created lazily once per fragment instance, so the same listener is reused if the view is
     * recreated. It requests the next page with OnFetchNextPage, and observeState resets its
     * position after every state emission.
     */
    private val infiniteScrollListener: InfiniteScrollListener by lazy {
        InfiniteScrollListener { viewModel.dispatchEvent(HomeEvent.OnFetchNextPage) }
    }

    /**
     * Each callback maps one-to-one to a HomeEvent carrying the same info object.
     */
    private val recommendationListener = object : RecommendationListener {
        override fun onItemClick(onItemClickInfo: OnItemClickInfo) {
            viewModel.dispatchEvent(HomeEvent.OnRecommendationClicked(onItemClickInfo))
        }

        override fun onItemsVisible(onItemsVisibleInfo: OnItemsVisibleInfo) {
            viewModel.dispatchEvent(HomeEvent.OnRecommendationItemsVisible(onItemsVisibleInfo))
        }

        override fun onWishlistClick(onWishlistClickInfo: OnWishlistClickInfo) {
            viewModel.dispatchEvent(HomeEvent.OnRecommendationWishlistClicked(onWishlistClickInfo))
        }
    }

    /**
     * Both properties are getters that build a new lambda on each access, and each lambda only
     * forwards its arguments as a HomeEvent.
     */
    private val brandListener = object : BrandListener {
        override val onItemClick: (Brand, Int) -> Unit
            get() = { brand, position ->
                viewModel.dispatchEvent(HomeEvent.OnBrandClicked(brand, position))
            }

        override val onItemsShown: (List<Pair<Brand, Int>>) -> Unit
            get() = { items ->
                viewModel.dispatchEvent(HomeEvent.OnBrandsViewed(items))
            }
    }

    private fun configureBadge() {
        // Attaches a badge built from the current badgeState snapshot, so the cart has one before
        // the badgeState collector in observeState starts sending updates.
        binding.homeToolbar.cart.attachBadgeDrawable(viewModel.badgeState.value)
        binding.homeToolbar.cartFrame.setOnClickListener {
            viewModel.dispatchEvent(HomeEvent.OnCartClicked)
        }
    }

    private fun configureToolbar(searchView: SearchView) {
        with(searchView) {
            setOnClickListener { viewModel.dispatchEvent(HomeEvent.OnSearchClicked) }

            // Tapping the search icon goes through the same click handler, so it also dispatches
            // OnSearchClicked.
            setOnSearchClickListener { performClick() }

            // Gaining focus highlights the border and fires a click, so focusing the field
            // dispatches OnSearchClicked instead of taking typed input here.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setBackgroundResource(R.drawable.mp_search_view_border_background_selected)
                    performClick()
                }
            }
        }
    }

    /**
     * Only the positive button dispatches OnRecommendationsCleared. The negative button, back and
     * outside taps only dismiss the dialog.
     */
    private fun displayClearDialog() {
        val title = DialogTitleTextView(requireContext()).apply {
            text = resources.getString(R.string.last_seen_clear_all_dialog_title)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.last_seen_clear_all_dialog_content)
            .setPositiveButton(R.string.last_seen_clear_all_dialog_positive_button) { dialog, _ ->
                viewModel.dispatchEvent(HomeEvent.OnRecommendationsCleared)
                dialog.dismiss()
            }
            .setCustomTitle(title)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .setCancelable(true)
            .create()
            .show()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are handled only while STARTED. safeNavigate also receives the
                // repeatOnLifecycle scope.
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is HomeEffect.Navigate -> findNavController().safeNavigate(effect.navDirections, this@repeatOnLifecycle)
                        HomeEffect.AddToWishlistError -> onAddToWishlistError()
                    }
                }
            }
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { screenState ->
                    with(screenState) {
                        setLoadingState(isLoading)
                        // The list is hidden while loading so that only the shimmer placeholder
                        // shows.
                        binding.recyclerView.isVisible = !isLoading
                        binding.homeToolbar.searchView.queryHint = getString(searchHintRes)
                        // Sections are pushed only once loading ends. The cast relies on the
                        // HomeAdapter that onViewCreated set on the recycler view.
                        if (!isLoading) {
                            (binding.recyclerView.adapter as HomeAdapter).update(sections, positionHashMap)
                        }
                        // Runs on every emission, loading ones included, so the scroll listener
                        // can ask for a page again after new content arrives.
                        infiniteScrollListener.resetLastPosition()
                    }
                }
            }
        }

        // A separate coroutine, so badge updates are collected on their own and do not wait for
        // screen state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.badgeState.collect { badge ->
                    binding.homeToolbar.cart
                        .updateBadgeDrawable(badge.badgeCounter, badge.isBadgeVisible())
                }
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        binding.loadingLayout.run {
            isVisible = isLoading
            if (isLoading) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }

        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // Once loaded, the collapsing toolbar scrolls away and stays collapsed until scrolled
        // back. While loading, 0 pins it in place. The flags are separate bits, so + gives the
        // same result as or.
        params.scrollFlags = if (!isLoading) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL + AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            0
        }
        // Assigning the params back is what applies the changed flags to the view.
        binding.collapsingToolbar.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched before the view exists. The collectors only run, and so only reach binding,
        // once the fragment is STARTED.
        observeState()
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureToolbar(binding.homeToolbar.searchView)
        configureBadge()

        // The first listener opens the clear dialog, the recommendation and brand listeners are
        // passed through, and the trailing lambda sends category link clicks to the view model.
        val homeAdapter = HomeAdapter(object : HomeListener {
            override fun onClearClicked() {
                displayClearDialog()
            }
        }, recommendationListener, brandListener) { category ->
            viewModel.dispatchEvent(HomeEvent.OnCategoryLinkClicked(category))
        }
        binding.recyclerView.adapter = homeAdapter
        binding.recyclerView.addOnScrollListener(infiniteScrollListener)
    }

    private fun onAddToWishlistError() {
        // Runs for the AddToWishlistError effect and shows the error on the root view.
        binding.root.showErrorSnackbar(R.string.mp_add_to_wishlist_error)
    }
}
