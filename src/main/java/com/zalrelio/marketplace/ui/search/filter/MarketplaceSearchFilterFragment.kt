/*
 * Shows the marketplace search filters as a list and lets the user open, clear and leave them.
 * Filter entries, applied filters and the product count come from a view model shared across the
 * activity, which this screen observes for as long as its view exists. Tapping an entry passes its
 * position to the selection screen, which uses that same view model.
 */
package com.zalrelio.marketplace.ui.search.filter

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentSearchFiltersBinding
import com.zalrelio.marketplace.ui.search.uimodel.MarketplaceSearchViewModel
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.util.viewLifecycle

internal class MarketplaceSearchFilterFragment : Fragment() {

    private var _binding: FragmentSearchFiltersBinding? by viewLifecycle()
    /**
     * Valid only between onCreateView and the end of the view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this screen and the selection screen share one instance and its
     * filter state.
     */
    private val viewModel: MarketplaceSearchViewModel by activityViewModels {
        MarketplaceSearchViewModel.Factory(context?.applicationContext as Application)
    }

    /**
     * Created lazily on first use in onViewCreated and kept for the fragment's lifetime, so it can
     * outlive a single view.
     */
    private val adapter by lazy { MarketplaceFilterAdapter(viewModel, FilterClickListener(::navigateToSelectionFragment)) }

    private fun navigateToSelectionFragment(pos: Int) {
        findNavController().navigate(
            MarketplaceSearchFilterFragmentDirections
                .actionSearchResultsFragmentMarketplaceToMarketplaceSearchFilterSelectionFragment(
                    pos
                )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchFiltersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.setTitleTextAppearance(context, R.style.CollapsedAppBarTitle)

        binding.recyclerView.apply {
            addItemDecoration(DividerDecorationItem(requireContext()))
        }
        adapter.viewModel.filterEntries.observe(viewLifecycleOwner) { adapter.differ.submitList(it) }

        binding.recyclerView.adapter = adapter
        val recyclerView = binding.recyclerView
        // Because the adapter outlives the view, detaching it when the view is destroyed stops it
        // from holding on to the old RecyclerView.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })

        viewModel.appliedFilters.observe(viewLifecycleOwner) {
            it?.let { selectedFilters -> adapter.updateSelectedFilters(selectedFilters.toList()) }
            // Clear is enabled only while at least one filter is applied.
            binding.clearText.isEnabled = it.size > 0
        }
        viewModel.amountOfProductsFound.observe(viewLifecycleOwner) {
            binding.searchResultAmount.text = getString(R.string.mp_search_filter_products_available, it)
        }

        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.clearText.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.removeAllFilters()
            }
        }
        // Applying the selection needs no extra step here; it returns to the previous screen.
        binding.viewSelectionButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
