/*
 * Base holder for search result rows: each subclass binds its own item type and calls bindViews
 * with its layout's views to get the shared result-card behaviour. bindViews loads the image,
 * styles the shipping text, and wires card, energy label and wishlist clicks to the supplied
 * callbacks. It runs on every bind, so a recycled view has its listeners replaced rather than
 * added to.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener
import com.zalrelio.ui.util.initColor

abstract class SearchResultViewHolder<T : ViewBinding, U : SearchResultsListItem>(binding: T) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: U)

    fun bindViews(
        productImage: ImageView,
        deliveryCost: TextView,
        searchResultCardView: View,
        energyLabel: EnergyCompoundView?,
        wishlistButton: CheckBox,
        data: SearchResultsListItem.Result,
        searchResultInteraction: SearchResultInteraction,
        onAddToWishlistListener: OnAddToWishlistListener,
    ) {
        // Items flagged for the adult banner show a local drawable instead of the remote product
        // image.
        Glide.with(productImage).load(if (data.showAdultImageBanner) R.drawable.adult_banner_search else data.productImageUrl)
            .into(productImage)
        deliveryCost.initColor(data.shippingPriceColor)
        deliveryCost.typeface = ResourcesCompat.getFont(deliveryCost.context, data.shippingPriceFont)

        searchResultCardView.setOnClickListener {
            searchResultInteraction.onNavigation(data.productId ?: "", data.offerId)
        }

        energyLabel?.setDataAndNavigateToLaunchGalleryOnClicked(data.labels, data.productDataSheetUrl, energyLabel.rootView)

        // On a tap the CheckBox toggles itself before its click listener runs, so the callback
        // gets the new checked state; if offerId is null, no callback is made.
        wishlistButton.isChecked = data.enableAddToWishlist
        wishlistButton.setOnClickListener {
            data.offerId?.let { offerId ->
                onAddToWishlistListener.onAddToWishlist(wishlistButton.isChecked, offerId)
            }
        }
    }
}
