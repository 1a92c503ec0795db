/*
 * Shows a Material alert dialog that holds a list of sort options. Picking an option asks the
 * parent results fragment to reload its search results with that choice, then closes the dialog.
 * The current sort value goes into the arguments bundle through the secondary constructor. It is
 * read back from the bundle on each access rather than cached in a field.
 */
package com.zalrelio.marketplace.ui.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.DialogMarketplaceSortbyBinding
import com.zalrelio.marketplace.ui.search.adapter.SearchSortingListAdapter
import com.zalrelio.marketplace.ui.search.adapter.SortByClickListener
import com.zalrelio.marketplace.util.DividerDecorationItem

/**
 * Keeps the sort position in its arguments and reaches the results screen that shows it as its
 * parent fragment, so the framework can recreate this dialog after process death or a
 * configuration change.
 */
class MarketplaceSortByDialogFragment() : DialogFragment(){

    /**
     * Only for callers creating the dialog; the framework recreates it through the no-arg primary
     * constructor and relies on the bundle set here.
     */
    constructor(sortTypeBy: Int) : this() {
        arguments = bundleOf(SORT_TYPE_BY to sortTypeBy)
    }

    /**
     * requireArguments throws if no bundle was set, and getInt returns 0 when the key is absent.
     */
    private val sortTypeBy: Int get() = requireArguments().getInt(SORT_TYPE_BY)

    /**
     * Throws unless the dialog was shown from a MarketplaceSearchResultsFragment's child fragment
     * manager: requireParentFragment fails with no parent, and the cast fails for any other parent
     * type.
     */
    private val fragment: MarketplaceSearchResultsFragment
        get() = requireParentFragment() as MarketplaceSearchResultsFragment

    private lateinit var binding: DialogMarketplaceSortbyBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        //XML View Binding
        binding = DialogMarketplaceSortbyBinding.inflate(LayoutInflater.from(context))
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            // The adapter gets the current sort value; the value handed to the listener goes
            // straight to loadSearchResults before the dialog is dismissed.
            adapter = SearchSortingListAdapter(recyclerView.context, sortTypeBy, SortByClickListener {
                fragment.loadSearchResults(it)
                dialog?.dismiss()
            })
            addItemDecoration(DividerDecorationItem(requireContext()))
        }

        //Dialog
        return MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialog_rounded)
            .setView(binding.root)
            .create()
    }

    companion object {
        val TAG: String = MarketplaceSortByDialogFragment::class.java.simpleName

        /**
         * Bundle key shared by the constructor that writes the value and the getter that reads it.
         */
        private const val SORT_TYPE_BY = "sortTypeBy"
    }
}
