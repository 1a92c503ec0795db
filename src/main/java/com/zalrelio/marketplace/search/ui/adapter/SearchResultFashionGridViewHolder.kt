/*
 * Binds a product result into the fashion grid layout. It sets the binding's searchProduct
 * variable, then passes this layout's views and both listeners to the shared bindViews helper. It
 * differs from the plain grid holder only in its layout and in passing no energy label.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderFashionGridSearchResultBinding
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener

class SearchResultFashionGridViewHolder(
    private val binding: ViewHolderFashionGridSearchResultBinding,
    private val searchResultInteraction: SearchResultInteraction,
    private val onAddToWishlistListener: OnAddToWishlistListener
): SearchResultViewHolder<ViewHolderFashionGridSearchResultBinding, SearchResultsListItem.Result>(binding) {

    override fun bind(data: SearchResultsListItem.Result) {
        // searchProduct is assigned before bindViews, so layout expressions already see the
        // current item when the helper runs.
        binding.searchProduct = data
        binding.run {
            // energyLabel is passed as null because this layout's binding is not asked for an
            // energy label view, unlike SearchResultGridViewHolder.
            bindViews(
                productImage = productImage,
                deliveryCost = deliveryCost,
                searchResultCardView = searchResultCardView,
                energyLabel = null,
                wishlistButton = wishlistButton,
                data = data,
                searchResultInteraction = searchResultInteraction,
                onAddToWishlistListener = onAddToWishlistListener
            )
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            searchResultInteraction: SearchResultInteraction,
            onAddToWishlistListener: OnAddToWishlistListener
        ): SearchResultFashionGridViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val binding = ViewHolderFashionGridSearchResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchResultFashionGridViewHolder(
                binding = binding,
                searchResultInteraction = searchResultInteraction,
                onAddToWishlistListener = onAddToWishlistListener
            )
        }
    }
}
