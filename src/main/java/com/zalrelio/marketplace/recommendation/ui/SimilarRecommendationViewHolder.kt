/*
 * Binds one recommendation item to a product card: it loads the image, sizes the card, limits
 * title lines, fills the energy labels, data sheet link and rating count, and wires card and
 * wishlist taps to the listener. Each tap builds an info object that combines the item's fields
 * with the list name, type and label fixed at construction. A recycled holder can be bound again,
 * and each bind replaces both click listeners with ones that capture the new item.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalrelio.marketplace.databinding.ViewHolderProductRecommendationsBinding
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnWishlistClickInfo
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.ui.energy.handleProductDataSheet
import com.zalrelio.marketplace.ui.energy.setDataAndNavigateToLaunchGalleryOnClicked
import com.zalrelio.marketplace.ui.energy.setupLegacyEnergyLabel
import com.zalrelio.ui.util.setHeight

internal class SimilarRecommendationViewHolder(
    private val binding: ViewHolderProductRecommendationsBinding,
    private val recommendationListener: RecommendationListener,
    private val listName: String,
    private val listType: Recommendation.Type,
    private val label: String
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RecommendationUiItem.RecommendationItem) {
        with(binding) {
            // Hands the item to the binding's recommendation variable, so layout expressions can
            // read it.
            recommendation = item
            Glide.with(productImage).load(item.productImage.source).into(productImage)
            // The lambda captures this bind's item, so a recycled holder reports the item it
            // currently shows.
            cardView.setOnClickListener {
                recommendationListener.onItemClick(
                    OnItemClickInfo(
                        item.productId,
                        item.offerId,
                        label,
                        listName,
                        listType,
                        item.analyticsItem,
                        item.mabayaTrackingData,
                    )
                )
            }
            cardView.setHeight(item.height)
            productTitle.maxLines = item.titleMaxLine
            energyLabel.setDataAndNavigateToLaunchGalleryOnClicked(item.energyLabels, null, root, true)
            // The last argument is true only when the legacy label text is non-null and non-empty;
            // a null text is passed as an empty string.
            legacyEnergyLabelText.setupLegacyEnergyLabel(
                item.legacyEnergyLabel.orEmpty(),
                item.legacyEnergyLabelUrl,
                root,
                !item.legacyEnergyLabel.isNullOrEmpty()
            )
            productDataSheetUrl.handleProductDataSheet(item.productDataSheet, root)
            numRatings.text = item.numRatings.toString()

            // The checked state comes from the item on every bind, so a recycled button does not
            // keep the previous item's state.
            wishlistButton.isChecked = item.isOnWishlist
            // The button's checked state is read when the tap is handled, not captured at bind
            // time.
            wishlistButton.setOnClickListener {
                // Items without an offer ID ignore wishlist taps, because the wishlist info needs
                // an offer ID.
                item.offerId?.let { offerId ->
                    recommendationListener.onWishlistClick(
                        OnWishlistClickInfo(wishlistButton.isChecked, offerId, listName, item.analyticsItem)
                    )
                }
            }
        }
    }
}
