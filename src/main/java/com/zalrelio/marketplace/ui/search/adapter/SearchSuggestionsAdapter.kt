package com.zalrelio.marketplace.ui.search.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.marketplace.ui.search.MarketplaceSearchSuggestionItemView
import com.zalrelio.marketplace.util.subListFirstItems
import com.zalrelio.ui.view.ViewWrapper

class SearchSuggestionsAdapter(
    private val suggestionClickListener: SearchSuggestionClickListener,
    private val clearClickListener: ClearClickListener
) : ListAdapter<Suggestion, ViewWrapper<MarketplaceSearchSuggestionItemView>>(
    searchResultDiffCallback
), Filterable {

    /**
     * The whole list the screen last submitted; the filter shows its matches through
     * submitList(list), which leaves this list as it is.
     */
    private var suggestions: List<Suggestion> = emptyList()

    override fun submitList(list: List<Suggestion>?, commitCallback: Runnable?) {
        suggestions = list.orEmpty()
        super.submitList(list, commitCallback)
    }

    /**
     * Keeps the submitted items whose title contains the trimmed query, ignoring case.
     */
    private fun transformSuggestionTitleWithSpan(query: String): List<Suggestion> {
        val trimmedQuery = query.trim()
        // Filters the whole submitted list, not the rows shown, so a shorter or changed query
        // brings back the suggestions an earlier query hid.
        val list = suggestions.filter {
            it.title.contains(trimmedQuery, true)
        }.toList()
        return list
    }

    /**
     * Bolds the part of each title that matches the trimmed query; called on the main thread.
     */
    private fun applyTitleSpan(list: List<Suggestion>, query: String) {
        val trimmedQuery = query.trim()
        list.forEach {
            // Bold the part of the title that matches the query
            val start = it.title.indexOf(trimmedQuery, ignoreCase = true)
            val spannable = SpannableString(it.title.toString())
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + trimmedQuery.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Writes the span back into the shared Suggestion object, not a copy.
            it.title = spannable
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(query: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null query becomes the text "null" through toString().
                val list = transformSuggestionTitleWithSpan(query.toString())
                filterResults.values = list
                filterResults.count = list.size
                return filterResults
            }

            override fun publishResults(query: CharSequence?, filterResults: FilterResults) {
                // A failed cast gives null, which subListFirstItems receives as is.
                val list = filterResults.values as? List<Suggestion>
                list?.let { applyTitleSpan(it, query.toString()) }
                // At most MAX_VISIBLE_SEARCH_RESULT_ITEMS rows are shown; 25 matches give 10.
                submitList(list.subListFirstItems(MAX_VISIBLE_SEARCH_RESULT_ITEMS))
                // Forces a full redraw, since the titles were changed on the same objects.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewWrapper<MarketplaceSearchSuggestionItemView> =
        ViewWrapper(view = MarketplaceSearchSuggestionItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(
        holder: ViewWrapper<MarketplaceSearchSuggestionItemView>,
        position: Int
    ) {
        val suggestion = getItem(position)
        holder.view.bind(suggestion)
        // The clear row runs the clear action; any other row reports its suggestion.
        holder.view.setOnClickListener {
            if (suggestion.type == CLEAR_TYPE) clearClickListener.onClick()
            else suggestionClickListener.onClick(suggestion)
        }
    }
}
