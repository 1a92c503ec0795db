/*
 * Shows one review result row. Bind only hands the item to the layout's data-binding variable, so
 * the layout's own expressions decide what is shown.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderPdpReviewsResultBinding
import com.zalrelio.marketplace.model.ProductReviews
import com.zalrelio.marketplace.ui.pdp.adapter.ProductReviewsViewHolder

class PdpProductReviewsResultViewHolder(private val binding: ViewHolderPdpReviewsResultBinding) :
        ProductReviewsViewHolder<ViewHolderPdpReviewsResultBinding, ProductReviews.Result>(binding) {
    companion object {
        fun from(parent: ViewGroup): PdpProductReviewsResultViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderPdpReviewsResultBinding.inflate(inflater, parent, false)
            return PdpProductReviewsResultViewHolder(binding)
        }
    }

    /**
     * No listeners or child views are set here, so rebinding a recycled holder only replaces that
     * variable.
     */
    override fun bind(data: ProductReviews.Result): ViewHolderPdpReviewsResultBinding {
        binding.apply {
            reviews = data
        }
        return binding
    }
}
