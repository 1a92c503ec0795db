/*
 * Shows the paged product results for the search term passed in the navigation arguments. It reads
 * and writes an activity-scoped view model, so the term, filters and sort position outlive this
 * fragment. onViewCreated wires navigation, the search field and the list, then hands the term to
 * the view model and requests filters. The searchProducts states switch between the loading
 * animation, the list and an error dialog. Scrolling to the end sets the view model's limit while
 * fewer items are shown than were found.
 */
package com.zalrelio.marketplace.ui.search

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.databinding.FragmentMarketplaceSearchResultsBinding
import com.zalrelio.marketplace.model.ProductSearch
import com.zalrelio.marketplace.ui.search.adapter.ProductSearchAdapter
import com.zalrelio.marketplace.ui.search.uimodel.MarketplaceSearchViewModel
import com.zalrelio.marketplace.ui.search.uimodel.ProductSearchUiState
import com.zalrelio.marketplace.ui.util.MarketplaceErrorInfoDialog
import com.zalrelio.marketplace.ui.util.RetryClickListener
import com.zalrelio.marketplace.util.setValue
import com.zalrelio.util.viewLifecycle

class MarketplaceSearchResultsFragment : Fragment() {

    /**
     * The binding getter throws whenever _binding is null, for example before onCreateView has
     * run.
     */
    private var _binding: FragmentMarketplaceSearchResultsBinding? by viewLifecycle(this)
    private val binding get() = _binding!!

    /**
     * Lazy, so requireContext is only called on first use, once the fragment is attached.
     */
    private val analytics by lazy { Analytics(requireContext()) }

    private val params: MarketplaceSearchResultsFragmentArgs by navArgs()
    private var errorDialog: MarketplaceErrorInfoDialog? = null
    /**
     * Counts errors since the last Success, which resets it to 0.
     */
    private var retryCount = 0
    /**
     * Last sort position chosen, handed to the sort dialog each time it opens.
     */
    private var sortTypeBy = 0
    /**
     * Total number of products found, as reported by the view model; it stays 0 until a Success
     * has been observed, which blocks paging.
     */
    internal var productAvailable: Int = 0

    private val productSearchAdapter = ProductSearchAdapter()
    /**
     * Scoped to the activity, so the same instance and its state remain after navigating to the
     * filter screen and back.
     */
    internal val viewModel: MarketplaceSearchViewModel by activityViewModels {
        MarketplaceSearchViewModel.Factory(requireContext().applicationContext as Application)
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows the list and hides the loading animation, for example on returning
        // from filters.
        setViewState(content = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketplaceSearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButtonNavigation()
        configureSearchView()
        setRecyclerViewAdapter()
        addLifeCycleObserver()
        setViewModelParams()

        analytics.trackScreen(Screen.SearchResults(params.searchTerm))
    }

    /*
        Get results for text which is typed

        Observe appliedFilters list and display the count to marketplaceFilterView
     */
    private fun setViewModelParams() {
        viewModel.searchTerm.value = params.searchTerm
        viewModel.getFilters()
        viewModel.appliedFilters.observe(viewLifecycleOwner) { list ->
            binding.marketplaceFilterView.text = if (list.isNotEmpty()) {
                // With three applied filters, the string is formatted with 3.
                getString(R.string.mp_filter_applied, list.size)
            } else {
                getString(R.string.mp_filter)
            }
        }
    }

    /*
        Keep the total number of found products, used for paging
     */
    private fun updateSearchResultAmount() {
        viewModel.amountOfProductsFound.observe(viewLifecycleOwner) { amountOfProductsFound ->
            productAvailable = amountOfProductsFound
        }
    }

    private fun setRecyclerViewAdapter() {
        with(binding.searchResultRecyclerView) {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    val totalItemCount = linearLayoutManager.itemCount
                    val visibleItemCount = linearLayoutManager.childCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // End-of-list check: with 20 items, 6 visible and the first visible at 14, 6 +
                    // 14 >= 20 is true; firstVisibleItemPosition >= 0 excludes
                    // RecyclerView.NO_POSITION (-1) when nothing is laid out.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                        firstVisibleItemPosition >= 0
                    ) {
                        // Only asks for more while items remain: with 40 shown and 55 found it
                        // sets the limit; with 55 of 55 it does nothing.
                        if (totalItemCount < productAvailable) {
                            viewModel.limit = PAGING_SIZE
                        }
                    }
                }
            })
            adapter = productSearchAdapter
            addItemDecoration(SearchResultsDecoration())
            val recyclerView = this
            // The adapter is a fragment field that outlives each view, so it is detached when the
            // view lifecycle ends.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    recyclerView.adapter = null
                }
            })
        }
        binding.marketplaceSortView.setOnClickListener {
            val dialog = MarketplaceSortByDialogFragment(
                sortTypeBy
            )
            val tag = MarketplaceSortByDialogFragment.TAG
            // Uses the child fragment manager so the dialog belongs to this fragment.
            dialog.show(childFragmentManager, tag)

            analytics.trackScreen(Screen.SearchSort(params.searchTerm))
        }
        binding.marketplaceFilterView.setOnClickListener {
            findNavController().navigate(
                MarketplaceSearchResultsFragmentDirections.actionSearchResultsFragmentMarketplaceToMarketplaceSearchFiltersFragment()
            )

            analytics.trackScreen(Screen.SearchFilter(params.searchTerm))
        }
    }

    /*
        Back button to close the Fragment search_view
     */
    private fun backButtonNavigation() {
        binding.topAppBar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    private fun configureSearchView() {
        binding.searchViewMarketplace.apply {
            // Fills in the term without submitting it (false).
            setQuery(params.searchTerm, false)
            val textSize =
                resources.getDimension(R.dimen.text_size_medium)
            this.findViewById<EditText>(com.zalrelio.ui.R.id.search_src_text).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize
            )
            // The close button is disabled and its icon removed, so the term cannot be cleared
            // from this screen.
            findViewById<ImageView>(R.id.search_close_btn).apply {
                isEnabled = false
                setImageDrawable(null)
            }
            // Focusing the field leaves this screen instead of editing the query in place.
            setOnQueryTextFocusChangeListener() { view, hasFocus ->
                if (hasFocus) {
                    navigateBack()
                }
            }
        }
    }

    private fun navigateBack() {
        // After popping, the shared filters and term are reset so the next search does not inherit
        // them.
        findNavController().popBackStack()
        viewModel.removeAllFilters()
        viewModel.searchTerm.value = ""
    }

    /*
        Update the MarketplaceSearchViewModel with latest sorting position
     */
    fun loadSearchResults(clickedPosition: Int) {
        // Called with the chosen sort position; it is stored for the next dialog and forwarded to
        // the view model.
        sortTypeBy = clickedPosition
        viewModel.sortPosition = sortTypeBy
    }

    fun retryClick() {
        // Invoked by the error dialog's retry listener; it reuses the current search term rather
        // than a new one.
        setValue(
            viewModel.searchTerm
        ) {
            viewModel.searchTerm.value
        }
    }

    /**
     * Both flags default to false, so a call with no arguments hides both the animation and the
     * list, as in the error case.
     */
    private fun setViewState(
        load: Boolean = false, content: Boolean = false
    ) {
        binding.searchResultDotAnimation.visibility = if (load) View.VISIBLE else View.GONE
        binding.searchResultRecyclerView.visibility = if (content) View.VISIBLE else View.GONE
    }

    private fun addLifeCycleObserver() {
        viewModel.searchProducts.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ProductSearchUiState.Loading -> {
                    // The animation appears only for the first page after a filter change; while
                    // later pages load, the list stays visible.
                    if (viewModel.offset == 0 && viewModel.isFilterChanged) {
                        setViewState(load = true)
                    }
                }
                is ProductSearchUiState.Empty -> {
                    setViewState(content = true)
                    // The Empty state still submits its list, replacing any earlier results.
                    productSearchAdapter.submitList(result.productSearch)
                }
                is ProductSearchUiState.Success -> {
                    retryCount = 0
                    // Safe call, because no error dialog may have been created yet.
                    errorDialog?.dismiss()
                    setViewState(content = true)
                    productSearchAdapter.submitList(result.productSearch)
                    updateSearchResultAmount()
                }
                is ProductSearchUiState.Error -> {
                    // The count is raised before showError, so the dialog's retryCount > 0 flag is
                    // computed from the new count.
                    retryCount++
                    setViewState()
                    showError(result)
                }
            }
        }
    }

    private fun showError(error: ProductSearchUiState.Error) {
        // A new dialog is built for each error and replaces the stored reference.
        errorDialog = MarketplaceErrorInfoDialog(
            error.title,
            error.message,
            error.button,
            retryCount > 0,
            RetryClickListener { retryClick() }
        )
        errorDialog?.show(childFragmentManager, MarketplaceErrorInfoDialog.TAG)
    }

    /**
     * Sets the bottom spacing under each result row.
     */
    private class SearchResultsDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val margin =
                view.rootView.resources.getDimension(R.dimen.margin_l).toInt()
            var marginBottom = margin
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter ?: return
            // Example with margin_l of 16px: the last item keeps 16, an item followed by a header
            // gets 0, and any other item gets 8.
            if (position != adapter.itemCount - 1) {
                // no gap before a header, half a margin between other items
                marginBottom = if (parent.adapter?.getItemViewType(position + 1) == ProductSearch.Types.HEADER.ordinal) {
                    0
                } else {
                    marginBottom / 2
                }
            }
            outRect.bottom = marginBottom
        }
    }

}
