/*
 * Binds the products-header row of the search results list by wiring its info button to
 * SearchResultInteraction.onRankingInfoClicked and writing a result-count label. The count text
 * depends on PRODUCT_COUNT, and the companion from() builds the holder for the adapter.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchProductsHeaderBinding

class SearchProductsHeaderResultViewHolder(
    private val binding: ViewHolderProductSearchProductsHeaderBinding,
    private val searchResultInteraction: SearchResultInteraction
) : SearchResultViewHolder<ViewHolderProductSearchProductsHeaderBinding, SearchResultsListItem.ProductsHeader>(binding) {

    /**
     * The count label has three cases: a total of zero or less gives an empty string, a total
     * above PRODUCT_COUNT gives the fixed "more available" string, and otherwise the plural
     * resource gets total as both quantity and format argument. With PRODUCT_COUNT at 1000, 1000
     * is formatted as a number while 1001 shows the fixed string.
     */
    override fun bind(data: SearchResultsListItem.ProductsHeader) {
        // The listener is set again on every bind, replacing the previous one on a recycled view.
        binding.info.setOnClickListener {
            searchResultInteraction.onRankingInfoClicked()
        }
        binding.searchResultAmount.text = if (data.total > 0) {
            if (data.total > PRODUCT_COUNT) {
                binding.root.resources.getString(R.string.mp_search_products_available_more)
            } else {
                binding.root.resources.getQuantityString(
                    R.plurals.mp_search_product_available, data.total, data.total
                )
            }
        } else {
            ""
        }
    }

    companion object {
        fun from(parent: ViewGroup, searchResultInteraction: SearchResultInteraction): SearchProductsHeaderResultViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ViewHolderProductSearchProductsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchProductsHeaderResultViewHolder(binding, searchResultInteraction)
        }
    }
}
