/*
 * Binds a product result into the standard grid layout. It stores the item in the binding's
 * searchProduct variable and hands the views and listeners to the shared bindViews helper. This is
 * the same flow as the fashion grid holder, except that an energy label view is supplied here.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderGridSearchResultBinding
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener

class SearchResultGridViewHolder(
    private val binding: ViewHolderGridSearchResultBinding,
    private val searchResultInteraction: SearchResultInteraction,
    private val onAddToWishlistListener: OnAddToWishlistListener
) : SearchResultViewHolder<ViewHolderGridSearchResultBinding, SearchResultsListItem.Result>(binding) {

    override fun bind(data: SearchResultsListItem.Result) {
        // The data-binding variable is set first, so bindings and the helper work on the same
        // item.
        binding.searchProduct = data
        binding.run {
            bindViews(
                productImage = productImage,
                deliveryCost = deliveryCost,
                searchResultCardView = searchResultCardView,
                energyLabel = energyLabel,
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
        ): SearchResultGridViewHolder {
            // The view is inflated unattached, and RecyclerView attaches it when the holder is
            // laid out.
            val binding = ViewHolderGridSearchResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchResultGridViewHolder(
                binding = binding,
                searchResultInteraction = searchResultInteraction,
                onAddToWishlistListener = onAddToWishlistListener
            )
        }
    }
}
