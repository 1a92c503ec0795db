/*
 * Binds one review result row by assigning the item to the binding's reviews variable, so the
 * layout's binding expressions produce what is shown. from() inflates the layout unattached and
 * wraps it in a holder.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderPdpReviewsResultBinding
import com.zalrelio.marketplace.ui.pdp.adapter.ProductReviewsViewHolder
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews

class PdpProductReviewsResultViewHolder(
    private val binding: ViewHolderPdpReviewsResultBinding
) : ProductReviewsViewHolder<ViewHolderPdpReviewsResultBinding, ProductReviews.Result>(binding) {
    override fun bind(data: ProductReviews.Result): ViewHolderPdpReviewsResultBinding {
        binding.reviews = data
        return binding
    }

    companion object {
        fun from(parent: ViewGroup): PdpProductReviewsResultViewHolder {
            val binding = ViewHolderPdpReviewsResultBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PdpProductReviewsResultViewHolder(binding)
        }
    }
}
