/*
 * Fills the reviews header row with the selected review count, the selected rating text, a legal
 * info link and one rating view per summary entry. Taps go to ReviewsInteraction: the info link
 * calls onLegalInfoClicked, each rating view calls onRatingClicked with the value it reports, and
 * the clear control calls onRatingClicked with null. Everything is rebuilt on each bind, so a
 * recycled holder shows only the latest data.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderPdpReviewsHeaderBinding
import com.zalrelio.marketplace.ui.pdp.adapter.ProductReviewsViewHolder
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews
import com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment.ReviewRatingView
import com.zalrelio.marketplace.util.setTextFromHTML

class PdpProductReviewsHeaderViewHolder(
    private val binding: ViewHolderPdpReviewsHeaderBinding,
    private val reviewsInteraction: ReviewsInteraction
) :
    ProductReviewsViewHolder<ViewHolderPdpReviewsHeaderBinding, ProductReviews.Header>(binding) {

    override fun bind(data: ProductReviews.Header): ViewHolderPdpReviewsHeaderBinding {
        binding.review = data
        with(binding) {
            // A null total gives null text. Otherwise the converted count both picks the plural
            // form and fills the format argument, so 1 selects the singular form and 5 the plural
            // form.
            reviewCount.text =
                data.totalSelectedReviews?.toInt()?.let { reviewCount ->
                    root.resources.getQuantityString(
                        R.plurals.mp_selected_reviews_total, reviewCount, reviewCount
                    )
                }

            // Same plural lookup for the selected rating, but the result goes through
            // setTextFromHTML, so this string's resources may carry markup.
            selectedRating.setTextFromHTML(
                data.selectedRating?.toInt()?.let { selectedRating ->
                    root.resources.getQuantityString(
                        R.plurals.mp_selected_ratings, selectedRating, selectedRating
                    )
                }
            )

            info.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    reviewsInteraction.onLegalInfoClicked()
                }
                // Sets the paint's underline flag so the info text is drawn underlined, like a
                // link.
                paint?.isUnderlineText = true
            }

            // Without clearing first, every rebind would append another full set of rating views.
            ratingsContainer.removeAllViews()
            // A null summary leaves the container empty.
            data.summary?.forEach { rating ->
                ratingsContainer.addView(
                    ReviewRatingView(root.context).apply {
                        setUpBinding(rating) {
                            reviewsInteraction.onRatingClicked(it)
                        }
                    }
                )
            }
            clearRatings.setOnClickListener {
                reviewsInteraction.onRatingClicked(null)
            }
        }

        return binding
    }

    companion object {
        fun from(
            parent: ViewGroup,
            reviewsInteraction: ReviewsInteraction
        ): PdpProductReviewsHeaderViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = ViewHolderPdpReviewsHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PdpProductReviewsHeaderViewHolder(
                binding,
                reviewsInteraction
            )
        }
    }
}
