/*
 * Shows a product's customer reviews in a paged list. The fragment reads the product id, rating
 * and review total from its navigation arguments. It passes the id and rating to
 * ProductReviewsViewModel and submits each list that view model emits to PdpProductReviewsAdapter.
 * A scroll listener calls setLimit(PAGING_SIZE) once the end of the list is on screen, and the app
 * bar's navigation button pops the back stack.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpCustomerRatingsBinding
import com.zalrelio.marketplace.ui.pdp.adapter.PdpProductReviewsAdapter
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductReviewsViewModel
import com.zalrelio.util.viewLifecycle

/**
 * Number of reviews passed to setLimit each time scrolling reaches the end of the list.
 */
const val PAGING_SIZE = 10

class MarketplacePdpCustomerRatingsFragment : Fragment() {
    private var _binding: FragmentMarketplacePdpCustomerRatingsBinding? by viewLifecycle()

    /**
     * Reading this while _binding is null throws a NullPointerException.
     */
    private val binding
        get() = _binding!!

    private val viewModel: ProductReviewsViewModel by viewModels {
        ProductReviewsViewModel.Factory(requireContext().applicationContext as Application)
    }

    private val params: MarketplacePdpCustomerRatingsFragmentArgs by navArgs()

    private val pdpProductReviewsAdapter = PdpProductReviewsAdapter()

    private fun setRecyclerViewAdapter() {
        binding.recyclerView.apply {
            // The cast requires the layout to give the recycler view a LinearLayoutManager, or it
            // throws a ClassCastException.
            val manager = layoutManager as LinearLayoutManager
            // Request the next page once the end of the list is reached
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // childCount counts only the rows currently laid out, while itemCount is the
                    // adapter's total.
                    val totalItemCount = manager.childCount
                    val totalCount = manager.itemCount
                    val firstVisibleItem = manager.findFirstVisibleItemPosition()

                    // For example, with 10 items, 4 laid out and the first visible at 6, 4 + 6 >=
                    // 10 requests a page. firstVisibleItem > 0 skips the unscrolled start, and the
                    // last check stops once the loaded count exceeds totalReviews.
                    if (totalItemCount + firstVisibleItem >= totalCount && firstVisibleItem > 0 && totalCount <= params.totalReviews) {
                        viewModel.setLimit(PAGING_SIZE)
                    }
                }
            })
            adapter = pdpProductReviewsAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketplacePdpCustomerRatingsBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topAppBar.setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)

        setRecyclerViewAdapter()

        viewModel.setProductId(params.productID, params.rating)

        // Tied to viewLifecycleOwner so updates stop reaching the adapter once the view is
        // destroyed.
        viewModel.productReviews.observe(viewLifecycleOwner) {
            pdpProductReviewsAdapter.submitList(it)
        }

        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
