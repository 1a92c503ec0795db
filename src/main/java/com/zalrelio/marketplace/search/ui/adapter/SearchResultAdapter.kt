/*
 * Drives the search results RecyclerView as a ListAdapter. getItemViewType turns each item's type
 * into its ordinal, onCreateViewHolder maps that ordinal back to one of six holder kinds, and
 * onBindViewHolder hands the item to that holder's bind. A private DiffUtil callback decides
 * identity and content equality, so submitted lists animate changes instead of rebinding every
 * row.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem.Types
import com.zalrelio.marketplace.search.ui.adapter.chip.SearchResultFilterChipViewHolder
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener

class SearchResultAdapter(
    private val searchResultInteraction: SearchResultInteraction,
    private val onAddToWishlistListener: OnAddToWishlistListener
) : ListAdapter<SearchResultsListItem, SearchResultViewHolder<out ViewBinding, in SearchResultsListItem>>(SearchResultDiffCallback) {

    override fun onBindViewHolder(
        holderResult: SearchResultViewHolder<out ViewBinding, in SearchResultsListItem>,
        position: Int
    ) {
        // The null check skips binding when getItem yields null.
        val item = getItem(position)
        item?.let {
            holderResult.bind(item)
        }
    }

    /**
     * Every branch is cast to a holder that accepts any SearchResultsListItem so onBindViewHolder
     * can call bind without knowing the subtype. This only works while the view type always comes
     * from the item's own type, so each holder receives the item kind it was built for. An ordinal
     * with no branch throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchResultViewHolder<ViewBinding, SearchResultsListItem> = when (viewType) {
        Types.PRODUCT_HEADER.ordinal -> SearchProductsHeaderResultViewHolder.from(
            parent = parent,
            searchResultInteraction = searchResultInteraction
        )
        Types.RESULT_GRID.ordinal -> SearchResultGridViewHolder.from(
            parent = parent,
            searchResultInteraction = searchResultInteraction,
            onAddToWishlistListener = onAddToWishlistListener
        )
        Types.RESULT_FASHION.ordinal -> SearchResultFashionGridViewHolder.from(
            parent = parent,
            searchResultInteraction = searchResultInteraction,
            onAddToWishlistListener = onAddToWishlistListener
        )
        Types.RESULT_LIST.ordinal -> SearchResultResultViewHolder.from(
            parent = parent,
            searchResultInteraction = searchResultInteraction,
            onAddToWishlistListener = onAddToWishlistListener
        )
        Types.LOADING.ordinal -> SearchResultLoadingViewHolder.from(parent)
        Types.CHIPS.ordinal -> SearchResultFilterChipViewHolder.from(
            parent = parent,
            searchResultInteraction = searchResultInteraction
        )

        else -> throw IllegalArgumentException("Unrecognised view type")
    } as SearchResultViewHolder<ViewBinding, SearchResultsListItem>

    /**
     * Ordinals are computed at runtime from the same enum on both sides, so reordering Types stays
     * consistent, but adding a constant needs a new branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    private object SearchResultDiffCallback : DiffUtil.ItemCallback<SearchResultsListItem>() {

        /**
         * Content equality relies on the items' equals, and the annotation silences the lint check
         * about that comparison.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SearchResultsListItem,
            newItem: SearchResultsListItem
        ): Boolean = oldItem == newItem

        /**
         * Two Result items are the same row when their productId matches. Any other pair counts as
         * the same row when their type ordinals match, so two loading footers, or a Result and a
         * non-Result of the same type, are treated as one identity.
         */
        override fun areItemsTheSame(
            oldItem: SearchResultsListItem,
            newItem: SearchResultsListItem
        ): Boolean = if (oldItem is SearchResultsListItem.Result && newItem is SearchResultsListItem.Result) {
            oldItem.productId == newItem.productId
        } else {
            oldItem.type.ordinal == newItem.type.ordinal
        }
    }
}
