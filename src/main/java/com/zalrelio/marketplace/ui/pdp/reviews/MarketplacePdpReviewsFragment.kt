/*
 * Shows a product's reviews in a list that loads more pages as the user scrolls. onViewCreated
 * builds the adapter, wires the list, sends Init with the navigation arguments, then collects
 * view-model state while the view is at least STARTED. Each state updates the loading indicator,
 * the list contents and reviewsAvailable. The scroll listener reads that count to decide when to
 * ask for another page. Rating taps in the list go back to the view model as events.
 */
package com.zalrelio.marketplace.ui.pdp.reviews

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpReviewsBinding
import com.zalrelio.marketplace.ui.pdp.reviews.adapter.PdpProductReviewsAdapter
import com.zalrelio.marketplace.ui.pdp.reviews.viewmodel.ProductReviewsEvent
import com.zalrelio.marketplace.ui.pdp.reviews.viewmodel.ProductReviewsViewModel
import com.zalrelio.ui.util.viewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Page size sent with each OnScrolled request for more reviews.
 */
const val PAGING_SIZE = 10

internal class MarketplacePdpReviewsFragment : Fragment(R.layout.fragment_marketplace_pdp_reviews) {

    private val binding: FragmentMarketplacePdpReviewsBinding by viewBinding(
        FragmentMarketplacePdpReviewsBinding::bind
    )

    /**
     * The factory gets the Application, taken from the current context.
     */
    private val viewModel: ProductReviewsViewModel by viewModels {
        ProductReviewsViewModel.Factory(
            requireContext().applicationContext as Application
        )
    }

    private val params: MarketplacePdpReviewsFragmentArgs by navArgs()
    private lateinit var adapter: PdpProductReviewsAdapter

    /**
     * Written by the state collector and read by the scroll listener, so paging stops once the
     * list holds more items than the reported total.
     */
    private var reviewsAvailable = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)
        // Must be assigned before setRecyclerViewAdapter and observeState run, because both read
        // this lateinit field.
        adapter = PdpProductReviewsAdapter {
            viewModel.dispatchEvent(
                ProductReviewsEvent.OnRatingClicked(
                    rating = it
                )
            )
        }

        setRecyclerViewAdapter()
        viewModel.dispatchEvent(
            ProductReviewsEvent.Init(
                productID = params.productID,
                rating = params.rating,
                numberOfReviews = params.totalReviews,
            )
        )
        observeState()

        binding.topAppBar.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    reviewsAvailable = state.totalReviews
                    binding.loadingView.isVisible = state.loading
                    adapter.submitList(state.reviews)
                }
            }
        }
    }

    private fun setRecyclerViewAdapter() {
        binding.recyclerView.run {
            // Requires the list's layout manager to be a LinearLayoutManager; any other value,
            // including null, makes this cast throw.
            val layoutManager = layoutManager as LinearLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // Load the next page once the end of the list has been scrolled into view
                    if ((visibleItemCount + pastVisibleItems >= totalItemCount)) {
                        // Skips lists whose first item is still on screen, and an empty list,
                        // where the first visible position is -1.
                        if (pastVisibleItems > 0) {
                            // Example: with a total of 23, a list of 20 items still requests a
                            // page. A list of 24 items would not.
                            if (totalItemCount <= reviewsAvailable) {
                                viewModel.dispatchEvent(
                                    ProductReviewsEvent.OnScrolled(PAGING_SIZE)
                                )
                            }
                        }
                    }
                }
            })
            // The qualified this is needed because inside run, a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@MarketplacePdpReviewsFragment.adapter
        }
    }
}
