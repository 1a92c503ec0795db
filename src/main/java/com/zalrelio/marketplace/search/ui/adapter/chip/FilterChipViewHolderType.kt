/*
 * Base class for the chip view holders. It uses a ViewBinding root as the item view and declares a
 * bind that returns the binding. bindChipData is the binding step that the three holders here
 * call.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultInteraction
import com.zalrelio.marketplace.search.ui.adapter.chip.ChipsTypes.SELECTED

abstract class FilterChipViewHolderType<T: ViewBinding, U: FilterChipItem> (binding: T) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: U): T


    /**
     * Sets a new click listener on every bind, so a recycled view reports the current item's name,
     * key, selected flag and boolean flag, not the values of an earlier item.
     */
    protected fun bindChipData(root: View, nameTextView: TextView, data: FilterChipItem, searchResultInteraction: SearchResultInteraction) {
        // bind data
        root.setOnClickListener {
            searchResultInteraction.onChipClicked(
                data.name,
                data.key,
                data.type == SELECTED,
                data.isBooleanType
            )
        }
        nameTextView.text = data.name
    }
}
