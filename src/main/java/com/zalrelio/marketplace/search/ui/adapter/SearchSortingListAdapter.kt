/*
 * Lists the sort options from the sort_by string array, one row per entry. The row at
 * itemClickedPosition shows a visible check icon, and a tap on any row reports its position
 * through the SortByClickListener.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderSearchSortbyBinding

class SearchSortingListAdapter(context: Context, private val itemClickedPosition: Int, private val listener: SortByClickListener) :
    RecyclerView.Adapter<SearchSortingListAdapter.SearchSortByViewHolder>() {

    /**
     * Read once when the adapter is built, so the row count and titles stay fixed for its
     * lifetime.
     */
    val sortByList = context.resources.getStringArray(R.array.sort_by).toList()

    override fun onBindViewHolder(holder: SearchSortByViewHolder, position: Int) {
        val item = sortByList[position]
        holder.bind(item)
        // The selected position is fixed at construction, so showing a different selection needs a
        // new adapter.
        if (itemClickedPosition == position) {
            holder.setVisibility()
        }

        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time, which still matches the row because the
            // list never changes.
            listener.onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSortByViewHolder {
        val view = ViewHolderSearchSortbyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchSortByViewHolder(view)
    }

    override fun getItemCount(): Int = sortByList.size

    class SearchSortByViewHolder(private val binding: ViewHolderSearchSortbyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.titleView.text = title
        }

        fun setVisibility() {
            binding.checkIcon.visibility = View.VISIBLE
        }
    }
}
