/*
 * Shows recommendation sections in a list and turns each user action on it into an event sent to
 * the view model. onCreate starts two collectors that run only while the fragment is at least
 * STARTED. State drives the shimmer loading layout, toolbar scrolling and the adapter's list, and
 * effects trigger navigation to product details. onViewCreated wires the search header, the back
 * button and the adapter with the four listener fields, and onResume sends OnInit on every resume.
 */
package com.zalrelio.marketplace.home.ui

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceHomeRecommendationBinding
import com.zalrelio.marketplace.home.adapter.HomeRecommendationAdapter
import com.zalrelio.marketplace.home.viewmodel.HomeRecommendationViewModel
import com.zalrelio.marketplace.recommendation.listener.RecommendationTrackingListener
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MarketplaceHomeRecommendationFragment :
    Fragment(R.layout.fragment_marketplace_home_recommendation) {

    private lateinit var navController: NavController
    /**
     * The factory receives the application context cast to Application, so the view model holds no
     * reference to this fragment's context.
     */
    private val viewModel: HomeRecommendationViewModel by viewModels {
        HomeRecommendationViewModel.Factory(requireContext().applicationContext as Application)
    }
    private val binding: FragmentMarketplaceHomeRecommendationBinding by viewBinding(
        FragmentMarketplaceHomeRecommendationBinding::bind
    )

    private lateinit var adapter: HomeRecommendationAdapter
    /**
     * The click event is always sent first; the tracking event is sent only when tsLocation is
     * non-null, with index and nudgeType passed through unchanged.
     */
    private val navigateToPdpListener = NavigateToPdpListener { id, tsLocation, index, nudgeType ->
        viewModel.dispatchEvent(HomeRecommendationEvent.OnRecommendationClicked(id))

        tsLocation?.let {
            viewModel.dispatchEvent(
                HomeRecommendationEvent.OnTrackSelectedRecommender(
                    tsLocation,
                    index,
                    nudgeType
                )
            )
        }
    }
    private val recommendationTrackingListener = RecommendationTrackingListener { idList, label ->
        viewModel.dispatchEvent(HomeRecommendationEvent.OnTrackRecommenders(idList, label))
    }

    /**
     * The checked state is read from the clicked view; if that view is not a CheckBox the click is
     * reported as unchecked (false), tagged with LOCATION.
     */
    private val wishlistImageClickListener =
        WishlistIconClickListener { view, offerId, selectedProduct ->
            viewModel.dispatchEvent(
                HomeRecommendationEvent.OnWishlistClicked(
                    (view as? CheckBox)?.isChecked ?: false,
                    offerId,
                    selectedProduct,
                    LOCATION
                )
            )
        }

    /**
     * Clearing is never dispatched directly from the list; it goes through the confirmation dialog
     * first.
     */
    private val onClearRecommendationsListener = OnClearRecommendationsListener {
        displayClearDialog()
    }

    private fun addBackBtnToolbar() {
        // The back button finishes the whole activity instead of popping the navigation stack.
        binding.compoundViewHomeHeader.backButton.setOnClickListener { requireActivity().finish() }
    }

    private fun configureSearchView(searchView: SearchView) {
        // The search view acts as a button that opens the search screen rather than taking text
        // input here.
        searchView.setOnClickListener {
            safeNavigate(
                navController,
                MarketplaceHomeRecommendationFragmentDirections.actionMarketplaceHomeRecommendationFragmentToSearchFragmentMarketplace(),
                searchView
            )
        }
        // Tints the built-in magnifier icon, looked up by the AppCompat id, with the app's red
        // color.
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            .setColorFilter(ContextCompat.getColor(searchView.context, R.color.kis_red))
        // Tapping the search icon to expand the view is rerouted to the click handler above, so it
        // also navigates.
        searchView.setOnSearchClickListener {
            searchView.performClick()
        }
        // Gaining focus switches to the selected border background and navigates as well, so
        // keyboard focus can also lead to the search screen.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchView.setBackgroundResource(R.drawable.mp_search_view_border_background_selected)
                searchView.performClick()
            }
        }
    }

    /**
     * Only the positive button sends OnRecommendationsCleared; cancel, back or an outside tap just
     * dismiss the dialog.
     */
    private fun displayClearDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.last_seen_clear_all_dialog_content)
            .setPositiveButton(R.string.last_seen_clear_all_dialog_positive_button) { dialog, _ ->
                viewModel.dispatchEvent(HomeRecommendationEvent.OnRecommendationsCleared)
                dialog.dismiss()
            }
            .setTitle(R.string.last_seen_clear_all_dialog_title)
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnCancelListener {
                it.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * Flags of 0 keep the toolbar pinned while loading; otherwise it scrolls away until collapsed
     * to its minimum height.
     */
    private fun enableScrolling(collapsingToolbarLayout: CollapsingToolbarLayout, isLoading: Boolean) {
        val lp = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        lp.scrollFlags = if (isLoading) 0 else AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        // Reassigning the params makes the view apply the new scroll flags.
        collapsingToolbarLayout.layoutParams = lp
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect {
                    // Only RedirectToProductDetails is handled; any other effect is ignored.
                    when (it) {
                        is HomeEffect.RedirectToProductDetails -> {
                            safeNavigate(
                                findNavController(),
                                NavGraphDirections.actionLaunchProductDetails(it.id),
                                this@MarketplaceHomeRecommendationFragment
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection starts at STARTED, after onViewCreated, so binding and adapter are
                // set before the first state arrives.
                viewModel.state.collect { state ->
                    setLoadingState(state is HomeRecommendationState.Loading)
                    // The list is visible only in Success; any other state hides it.
                    binding.recyclerView.isVisible = state is HomeRecommendationState.Success
                    when (state) {
                        is HomeRecommendationState.Success -> {
                            // A Success with null sections keeps whatever list the adapter already
                            // holds.
                            state.sections?.let { adapter.submitList(it) }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
        observeEffects()
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, so returning from product details or search asks the view model to
        // initialize again.
        viewModel.dispatchEvent(HomeRecommendationEvent.OnInit)
    }

    /**
     * The shimmer is started or stopped together with its visibility, and scrolling is locked for
     * the same loading flag.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.loadingLayout.isVisible = isLoading
        if (isLoading) {
            binding.loadingLayout.startShimmer()
        } else {
            binding.loadingLayout.stopShimmer()
        }
        enableScrolling(binding.collapsingToolbar, isLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the view so configureSearchView can navigate with it.
        navController = Navigation.findNavController(view)
        configureSearchView(binding.compoundViewHomeHeader.searchViewMarketplace)
        addBackBtnToolbar()
        adapter = HomeRecommendationAdapter(
            navigateToPdpListener,
            wishlistImageClickListener,
            onClearRecommendationsListener,
            recommendationTrackingListener
        )
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Location label sent with every wishlist event from this screen.
         */
        private const val LOCATION = "recommender"
    }
}
