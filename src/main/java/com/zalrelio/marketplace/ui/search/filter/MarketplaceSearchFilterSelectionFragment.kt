/*
 * Shows the entries of one filter group, chosen from the view model's filter list by the position
 * passed in the navigation arguments, and lets the user open the results for the current search
 * term. The view model is scoped to the activity, so filter entries, applied filters and product
 * counts are shared with the other search screens. The `filters` and `adapter` fields are set only
 * inside the `filterEntries` observer, and the `appliedFilters` observer relies on them already
 * holding values.
 */
package com.zalrelio.marketplace.ui.search.filter

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentSearchFiltersBinding
import com.zalrelio.marketplace.network.dto.FilterGroup
import com.zalrelio.marketplace.ui.search.uimodel.MarketplaceSearchViewModel
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.util.viewLifecycle

class MarketplaceSearchFilterSelectionFragment : Fragment() {
    /**
     * `activityViewModels` returns the instance owned by the host activity, so every fragment in
     * that activity shares this state.
     */
    private val viewModel: MarketplaceSearchViewModel by activityViewModels() {
        MarketplaceSearchViewModel.Factory(context?.applicationContext as Application)
    }

    private var _binding: FragmentSearchFiltersBinding? by viewLifecycle()
    /**
     * `_binding!!` throws while `_binding` is null, so `binding` can be used only after
     * `onCreateView` has assigned it.
     */
    private val binding get() = _binding!!

    private val params: MarketplaceSearchFilterSelectionFragmentArgs by navArgs()
    private lateinit var adapter: MarketplaceFilterSelectionAdapter

    private lateinit var filters: FilterGroup

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchFiltersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topAppBar.apply {
            setTitleTextAppearance(this@MarketplaceSearchFilterSelectionFragment.context, R.style.CollapsedAppBarTitle)
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        }

        binding.recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))

        viewModel.filterEntries.observe(viewLifecycleOwner) { list ->
            list?.let {
                // If `itemClickedPos` is not below the list size, `filters` keeps its previous
                // value; for example, a list of 3 with position 3 skips the assignment.
                if (list.size > params.itemClickedPos) {
                    filters = list[params.itemClickedPos]
                }
                binding.topAppBar.title = filters.title
                adapter = MarketplaceFilterSelectionAdapter(viewModel, filters.key, filters.type)
                binding.recyclerView.apply {
                    // Every emission of filterEntries creates a new adapter.
                    adapter = this@MarketplaceSearchFilterSelectionFragment.adapter.also {
                        it.differ.submitList(filters.entries)
                    }
                }
            }
        }

        viewModel.amountOfProductsFound.observe(viewLifecycleOwner) { amount ->
            binding.searchResultAmount.text =
                getString(R.string.mp_search_filter_products_available, amount)
        }

        // Only selections whose key equals this group's key update the adapter's checked state.
        viewModel.appliedFilters.observe(viewLifecycleOwner) { filterSelection ->
            filterSelection?.forEach { selectedItem ->
                if (selectedItem.key == filters.key) adapter.updateCheckedPosition(selectedItem)
            }
        }

        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.viewSelectionButton.setOnClickListener {
            // Navigation happens only when a search term is present; when it is null the click
            // does nothing.
            viewModel.searchTerm.value?.let {
                val navAction = MarketplaceSearchFilterSelectionFragmentDirections
                    .actionMarketplaceSearchFilterSelectionFragmentToSearchResultsFragmentMarketplace(
                        it
                    )
                findNavController().navigate(navAction)
            }
        }
    }
}
