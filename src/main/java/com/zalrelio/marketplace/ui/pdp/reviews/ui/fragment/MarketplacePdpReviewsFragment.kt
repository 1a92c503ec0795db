/*
 * Shows a paged list of product reviews. When its view is created, the fragment builds the adapter
 * and scroll listener and sends an Init event built from the navigation arguments; after that, it
 * redraws from each state the view model emits. Scrolling asks for the next page, and taps from
 * the adapter become view-model events or navigation. Collection is launched in onCreate but runs
 * only while the fragment is started, after onViewCreated has set up the adapter.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpReviewsBinding
import com.zalrelio.marketplace.search.ui.InfiniteScrollListener
import com.zalrelio.marketplace.ui.pdp.reviews.ui.adapter.PdpProductReviewsAdapter
import com.zalrelio.marketplace.ui.pdp.reviews.ui.adapter.ReviewsInteraction
import com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel.ProductReviewsEvent
import com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel.ProductReviewsViewModel
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

const val PAGING_SIZE = 10

@AndroidEntryPoint
class MarketplacePdpReviewsFragment : Hilt_MarketplacePdpReviewsFragment(
    R.layout.fragment_marketplace_pdp_reviews
), ReviewsInteraction {

    private val binding by viewBinding(FragmentMarketplacePdpReviewsBinding::bind)

    private val viewModel: ProductReviewsViewModel by viewModels()
    private val params by navArgs<MarketplacePdpReviewsFragmentArgs>()

    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var adapter: PdpProductReviewsAdapter
    /**
     * Holds the total from the latest state and stays 0 until the first emission.
     */
    var reviewsAvailable = 0

    /**
     * Lazy so that one listener instance is both attached to the list and reset in observeState.
     */
    private val infiniteScrollListener by lazy {
        InfiniteScrollListener {
            viewModel.dispatchEvent(ProductReviewsEvent.OnFetchNextPage)
        }
    }

    private fun observeState() {
        viewModel.state.let {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    it.collect {
                        reviewsAvailable = it.totalReviews
                        // The loading view stays visible while the review list is empty.
                        binding.loadingView.isVisible = it.reviews.isEmpty()
                        // An offset of zero means the list starts from its first page again, so
                        // the listener's remembered position is cleared to let paging trigger
                        // anew.
                        if (it.offset == 0) {
                            infiniteScrollListener.resetLastPosition()
                        }

                        adapter.submitList(it.reviews)
                    }
                }
            }
        }
    }

    private fun setRecyclerViewAdapter() {
        with(binding.recyclerView) {
            itemAnimator = null
            addOnScrollListener(infiniteScrollListener)
            // The qualified receiver is needed because inside this block, a plain adapter would
            // mean the RecyclerView's own property.
            adapter = this@MarketplacePdpReviewsFragment.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched once per fragment instance, not once per view, since it uses the fragment's
        // lifecycleScope.
        observeState()
    }

    override fun onRatingClicked(rating: Int?) {
        viewModel.dispatchEvent(ProductReviewsEvent.OnRatingClicked(rating))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.topAppBar) {
            setTitleTextAppearance(
                context, R.style.CollapsedAppBarTitle
            )
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        // A new adapter is made for each view, with this fragment receiving its rating and
        // legal-info callbacks.
        adapter = PdpProductReviewsAdapter(this)
        setRecyclerViewAdapter()
        with(params) {
            viewModel.dispatchEvent(ProductReviewsEvent.Init(productID, rating, totalReviews))
        }
    }

    override fun onLegalInfoClicked() {
        safeNavigate(
            navController = findNavController(),
            action = MarketplacePdpReviewsFragmentDirections.actionToReviewsLegalInfoFragment(),
            fragment = this
        )
    }
}
