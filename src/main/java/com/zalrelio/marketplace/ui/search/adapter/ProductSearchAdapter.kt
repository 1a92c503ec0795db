/*
 * Shows search rows of several kinds (products header, header, result, loading) in a RecyclerView,
 * with list updates diffed by ListAdapter. Each item's type ordinal serves as the view type, so
 * getItemViewType and onCreateViewHolder must map the same enum both ways. onBindViewHolder then
 * hands the item to whichever holder was built for that type.
 */
package com.zalrelio.marketplace.ui.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.model.ProductSearch
import com.zalrelio.marketplace.ui.search.ProductSearchHeaderViewHolder
import com.zalrelio.marketplace.ui.search.ProductSearchLoadingViewHolder
import com.zalrelio.marketplace.ui.search.ProductSearchProductsHeaderViewHolder
import com.zalrelio.marketplace.ui.search.ProductSearchResultViewHolder

class ProductSearchAdapter : ListAdapter<ProductSearch, ProductSearchViewHolder<out ViewBinding, in ProductSearch>>(
    SearchResultDiffCallback
) {

    override fun getItemViewType(position: Int): Int {
        // Both this method and onCreateViewHolder use the ordinal, so reordering the enum keeps
        // them consistent.
        return getItem(position).getType().ordinal
    }

    override fun onBindViewHolder(
        holder: ProductSearchViewHolder<out ViewBinding, in ProductSearch>,
        position: Int
    ) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * Each holder is built for one subtype, and the cast widens it so bind accepts any
     * ProductSearch. This only works because a holder receives items of the type that produced its
     * view type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductSearchViewHolder<ViewBinding, ProductSearch> {
        // A view type with no branch here throws instead of returning a holder.
        return when (viewType) {
            ProductSearch.Types.PRODUCT_HEADER.ordinal -> ProductSearchProductsHeaderViewHolder.from(parent)
            ProductSearch.Types.HEADER.ordinal -> ProductSearchHeaderViewHolder.from(parent)
            ProductSearch.Types.RESULT.ordinal -> ProductSearchResultViewHolder.from(parent)
            ProductSearch.Types.LOADING.ordinal -> ProductSearchLoadingViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unrecognised view type")
        } as ProductSearchViewHolder<ViewBinding, ProductSearch>
    }

    private object SearchResultDiffCallback : DiffUtil.ItemCallback<ProductSearch>() {

        /**
         * Headers match when both search terms are equal, and results match by productId. Any
         * other pair matches when the types match, so a LOADING row in the old list and one in the
         * new list count as the same row.
         */
        override fun areItemsTheSame(oldItem: ProductSearch, newItem: ProductSearch): Boolean {
            return when {
                oldItem is ProductSearch.Header && newItem is ProductSearch.Header -> {
                    oldItem.searchTerm == newItem.searchTerm && oldItem.alternateSearchTerm == newItem.alternateSearchTerm
                }

                oldItem is ProductSearch.Result && newItem is ProductSearch.Result -> {
                    oldItem.productId == newItem.productId
                }

                else -> oldItem.getType().ordinal == newItem.getType().ordinal
            }
        }

        /**
         * Contents are compared with equals, so any difference it detects rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ProductSearch, newItem: ProductSearch): Boolean {
            return oldItem == newItem
        }
    }
}
