/*
 * Shows a Material alert dialog listing sort orders, with the current order taken from the
 * activity-scoped SearchResultsViewModel. Tapping an entry sends OnSortOrderChanged to that view
 * model and then closes the dialog. Because the view model is shared at activity level, other
 * screens using the same instance see the new order.
 */
package com.zalrelio.marketplace.search.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.DialogMarketplaceSortbyBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchSortingListAdapter
import com.zalrelio.marketplace.search.ui.adapter.SortByClickListener
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsEvent
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsViewModel
import com.zalrelio.marketplace.util.DividerDecorationItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchResultSortByDialogFragment : Hilt_SearchResultSortByDialogFragment() {

    /**
     * Resolves to the activity's instance, so events go to the same view model the search results
     * screen reads from.
     */
    private val viewModel: SearchResultsViewModel by activityViewModels()

    /**
     * Assigned only in onCreateDialog. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMarketplaceSortbyBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the dialog builder attaches the root view below.
        binding = DialogMarketplaceSortbyBinding.inflate(LayoutInflater.from(context))
        with(binding.recyclerView) {
            // State is read once here. A later change to sortOrder does not update the adapter
            // while the dialog is open.
            val state = viewModel.state.value
            adapter = SearchSortingListAdapter(
                context,
                state.sortOrder,
                SortByClickListener { sortOrder ->
                    viewModel.dispatchEvent(SearchResultsEvent.OnSortOrderChanged(sortOrder))
                    // Dispatches first, then dismisses. The safe call skips the dismiss when no
                    // dialog is attached.
                    dialog?.dismiss()
                }
            )
            addItemDecoration(DividerDecorationItem(requireContext()))
        }
        return MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialog_rounded)
            .setView(binding.root)
            .create()
    }

    companion object {
        /**
         * The class's simple name, SearchResultSortByDialogFragment.
         */
        val TAG: String = SearchResultSortByDialogFragment::class.java.simpleName
    }
}
