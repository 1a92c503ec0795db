/*
 * Binds the reviews header: the selected count, the selected rating text and one ReviewRatingView
 * per summary entry. A tap on a row passes that row's rating to the callback, and the clear
 * control passes null. The Int? callback type is what lets one callback serve both kinds of tap.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderPdpReviewsHeaderBinding
import com.zalrelio.marketplace.model.ProductReviews
import com.zalrelio.marketplace.ui.pdp.adapter.ProductReviewsViewHolder
import com.zalrelio.marketplace.ui.pdp.reviews.ReviewRatingView
import com.zalrelio.marketplace.util.setTextFromHTML

class PdpProductReviewsHeaderViewHolder(private val binding: ViewHolderPdpReviewsHeaderBinding,
                                        private val onRatingClicked: (Int?) -> Unit) :
        ProductReviewsViewHolder<ViewHolderPdpReviewsHeaderBinding, ProductReviews.Header>(binding) {
    companion object {
        fun from(parent: ViewGroup, onRatingClicked: (Int?) -> Unit): PdpProductReviewsHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderPdpReviewsHeaderBinding.inflate(inflater, parent, false)
            return PdpProductReviewsHeaderViewHolder(binding, onRatingClicked)
        }
    }

    override fun bind(data: ProductReviews.Header): ViewHolderPdpReviewsHeaderBinding {
        binding.apply {
            review = data
            // With no total the let yields null, and the count text is cleared.
            reviewCount.text = data.totalSelectedReviews?.let {
                root.resources.getString(R.string.mp_selected_count,
                        it.toInt())
            }
            // The rating string is formatted first, and the result is then applied as HTML.
            selectedRating.setTextFromHTML(root.context.getString(R.string.mp_selected_rating,
                    data.selectedRating))
            // Rows are removed first because a recycled holder is bound again; otherwise each bind
            // would add another full set of rows. A null summary leaves the container empty.
            ratingsContainer.removeAllViews()
            data.summary?.forEach {
                ratingsContainer.addView(ReviewRatingView(root.context).apply {
                    setUpBinding(it) { rating -> onRatingClicked(rating) }
                })
            }

            clearRatings.setOnClickListener { onRatingClicked(null) }
        }

        return binding
    }


}
