/*
 * Shows a bottom sheet listing the selectable values of one filter, picked by the filterKey
 * navigation argument from the activity-scoped SearchResultsViewModel. Tapping a value dispatches
 * OnFilterValueChanged, and the apply button dispatches OnFiltersApplied and returns to the search
 * results. onViewCreated expands the sheet, sets up the list, then collects state. Each emitted
 * selection list resizes the RecyclerView and is submitted to the adapter. An empty list closes
 * the sheet.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ModalBottomSheetFilterSelectionBinding
import com.zalrelio.marketplace.search.ui.adapter.filter.FilterAdapter
import com.zalrelio.marketplace.search.ui.adapter.filter.OnFilterParentClickedListener
import com.zalrelio.marketplace.search.ui.adapter.filter.OnFilterValueClickedListener
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsEvent
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsViewModel
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.ui.util.setHeight
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.min

@AndroidEntryPoint
class MarketPlaceFilterSelectionBottomSheet : Hilt_MarketPlaceFilterSelectionBottomSheet() {

    private val binding by viewBinding(ModalBottomSheetFilterSelectionBinding::bind)

    private val params: MarketPlaceFilterSelectionBottomSheetArgs by navArgs()

    /**
     * Scoped to the activity, so the search results screen gets the same instance and sees the
     * filter changes dispatched here.
     */
    private val viewModel: SearchResultsViewModel by activityViewModels()

    private val adapter: FilterAdapter by lazy {
        FilterAdapter(
            OnFilterValueClickedListener { key, value, selected ->
                viewModel.dispatchEvent(SearchResultsEvent.OnFilterValueChanged(key, value, selected))
            },
            OnFilterParentClickedListener {
                // clicks on parent items are ignored here
            }
        )
    }

    /* Height of the list: all items, but at most five and a half items' worth; -1 until calculated. */
    private var maxHeight = -1

    private fun calculateMaxListHeight(listSize: Int) {
        val itemHeight = resources.getDimensionPixelSize(R.dimen.offer_category_item_size)
        val maxVisibleItemCount = 5
        // Worked example with a 48px item: 3 items give min(144, 264) = 144; 10 items give
        // min(480, 264) = 264, which is five full rows plus half a row.
        maxHeight = min(listSize * itemHeight, itemHeight * maxVisibleItemCount + itemHeight / 2)
    }

    private fun initUI() {
        binding.recyclerView.run {
            // On this first call maxHeight is still -1; the computed height is applied once
            // observeState receives its first list.
            setHeight(maxHeight)
            adapter = this@MarketPlaceFilterSelectionBottomSheet.adapter
            // With no item animator, rows updated by submitList are redrawn in place without
            // change animations.
            itemAnimator = null
        }
        binding.recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))
        binding.viewSelectionButton.setOnClickListener {
            viewModel.dispatchEvent(SearchResultsEvent.OnFiltersApplied)
            // With inclusive false, searchResultsFragment stays on the back stack and only the
            // destinations above it, including this sheet, are removed.
            findNavController().popBackStack(R.id.searchResultsFragment, false)
        }
    }

    private fun observeState() {
        // get a flow of filter selections for specific filter key
        val filterSelectionsFlow = viewModel.state.map { state ->
            state.getFilterSelections(params.filterKey)
        }
        // submit list from flow to the adapter
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                filterSelectionsFlow.collect {
                    // nothing left to select, go back to the search results
                    if (it.isEmpty()) {
                        // The block does not return after popping, so the height is still computed
                        // as 0 and the empty list is submitted.
                        findNavController().popBackStack(R.id.searchResultsFragment, false)
                    }
                    // Stores the new height in maxHeight and applies it to the list view.
                    calculateMaxListHeight(it.size)
                    binding.recyclerView.setHeight(maxHeight)
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate binds to this inflated layout, so it must stay
        // modal_bottom_sheet_filter_selection.
        return inflater.inflate(R.layout.modal_bottom_sheet_filter_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens fully expanded only when the dialog is a BottomSheetDialog; the safe
        // cast skips any other dialog type.
        dialog?.let {
            (it as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        initUI()
        observeState()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheet_Transparent_Dialog
    }
}

/**
 * Maximum number of filter items visible in the bottom sheet list
 */
internal const val MAX_VISIBLE_ITEMS = 5
