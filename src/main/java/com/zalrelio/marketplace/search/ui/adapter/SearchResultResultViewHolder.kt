/*
 * Inflates and binds the row for one search result. The companion factory builds the binding
 * against the parent, and bind sets the data-binding variable. It then hands image loading,
 * shipping styling, clicks, the energy label and wishlist state to the shared bindViews in the
 * base holder.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchResultBinding
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener

class SearchResultResultViewHolder(
    private val binding: ViewHolderProductSearchResultBinding,
    private val searchResultInteraction: SearchResultInteraction,
    private val onAddToWishlistListener: OnAddToWishlistListener,
) : SearchResultViewHolder<ViewHolderProductSearchResultBinding, SearchResultsListItem.Result>(binding) {

    override fun bind(data: SearchResultsListItem.Result) {
        binding.searchProduct = data
        // Passes this layout's own views so the shared logic in the base class does not depend on
        // any one binding type.
        bindViews(binding.productImage, binding.deliveryCost, binding.searchResultCardView, binding.energyLabel, binding.wishlistButton, data, searchResultInteraction, onAddToWishlistListener)
    }

    companion object {
        fun from(parent: ViewGroup, searchResultInteraction: SearchResultInteraction, onAddToWishlistListener: OnAddToWishlistListener): SearchResultResultViewHolder {
            // Uses attachToRoot false because RecyclerView attaches the row view itself.
            val binding = ViewHolderProductSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SearchResultResultViewHolder(binding, searchResultInteraction, onAddToWishlistListener)
        }
    }
}
