/*
 * Shows a product's customer-ratings summary as one row of the extended product detail list,
 * inside the shared row shell from PdpViewHolderExtendedInfo. bind fills a reviews header from the
 * section and shows the arrow only when reviews exist. Under the same condition, navDirection
 * makes a tap on the row open the customer ratings screen.
 */
package com.zalrelio.marketplace.ui.pdp.adapter.extended

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import com.zalrelio.marketplace.databinding.MarketplacePdpExtendedInformationItemViewBinding
import com.zalrelio.marketplace.databinding.ViewHolderPdpReviewsHeaderBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.ui.pdp.fragment.MarketplacePdpFragmentDirections
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews

class PdpCustomerRatingsViewHolder private constructor(
    private val binding: MarketplacePdpExtendedInformationItemViewBinding
) : PdpViewHolderExtendedInfo<ViewHolderPdpReviewsHeaderBinding, PdpSection.CustomerRatings>(binding) {
    override fun bind(section: PdpSection.CustomerRatings, subBinding: ViewHolderPdpReviewsHeaderBinding) {
        // The arrow hints that the row can be tapped, so it follows the same reviewsAvailable flag
        // that navDirection checks.
        binding.searchSuggestionIvArrow.isVisible = section.reviewsAvailable
        // The reused reviews header layout has its own divider, and this row hides it.
        subBinding.divider.isVisible = false
        subBinding.review = ProductReviews.Header(
            averageRating = section.averageRating,
            ratingText = section.ratingText,
            total = section.totalReviews,
            reviewsAvailable = section.reviewsAvailable
        )
    }

    override fun subBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolderPdpReviewsHeaderBinding {
        // attachToParent is true, so the header goes straight into the shell's container; the base
        // class keeps the returned binding for every later bind.
        return ViewHolderPdpReviewsHeaderBinding
            .inflate(layoutInflater, parent, true)
    }

    override fun navDirection(section: PdpSection.CustomerRatings): NavDirections? {
        // Returning null when no reviews exist makes the base class's click handler do nothing for
        // this row.
        return if (section.reviewsAvailable) {
            MarketplacePdpFragmentDirections.actionPdpFragmentToPdpCustomerRatingsFragment(
                productId = section.productID,
                averageRating = section.averageRating,
                totalReviews = section.total
            )
        } else null
    }

    companion object {
        /**
         * The outer shell is inflated unattached, as a RecyclerView item view must be; the
         * constructor is private, so this is the only way to build the holder.
         */
        fun from(parent: ViewGroup): PdpCustomerRatingsViewHolder {
            val binding = MarketplacePdpExtendedInformationItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdpCustomerRatingsViewHolder(binding)
        }
    }
}
