/*
 * Shows the sort_by string array as a list in which only the row at the position given at
 * construction shows a check icon. Tapping a row passes its position to SortByClickListener. The
 * selected position is a val, so moving the check means building a new adapter.
 */
package com.zalrelio.marketplace.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderSearchSortbyBinding

class SearchSortingListAdapter(
    context: Context,
    private val itemClickedPosition: Int,
    private val listener: SortByClickListener
) : RecyclerView.Adapter<SearchSortingListAdapter.SearchSortByViewHolder>() {

    /**
     * Read once from resources at construction, and positions index into this list.
     */
    val sortByList = context.resources.getStringArray(R.array.sort_by).toList()

    override fun getItemCount() = sortByList.size

    override fun onBindViewHolder(holderSortBy: SearchSortByViewHolder, position: Int) {
        holderSortBy.bind(sortByList[position])

        // bind() hides the check icon, so only the clicked row shows it.
        if (itemClickedPosition == position)
                holderSortBy.setVisibility()

        // Captures the bind-time position, which matches the tapped row because the list never
        // changes.
        holderSortBy.itemView.setOnClickListener {
            listener.onClick(position)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSortByViewHolder {
        val binding = ViewHolderSearchSortbyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return SearchSortByViewHolder(binding)
    }

    class SearchSortByViewHolder(private val binding: ViewHolderSearchSortbyBinding)
        : RecyclerView.ViewHolder(binding.root){

        fun bind(title: String) {
            binding.titleView.text = title
            // Holders are recycled, so without this reset a holder that showed the check for
            // another row would keep it.
            binding.checkIcon.isVisible = false
        }

        /**
         * Called after bind(), and only for the selected row.
         */
        fun setVisibility() {
            binding.checkIcon.isVisible = true
        }
    }
}
