/*
 * Binds a review header item into the customer ratings layout through data binding. `from`
 * inflates that layout without attaching it, leaving attachment to the RecyclerView.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderPdpCustomerRatingsBinding
import com.zalrelio.marketplace.model.ProductReviews

class PdpProductReviewsHeaderViewHolder(
    private val binding: ViewHolderPdpCustomerRatingsBinding
) : ProductReviewsViewHolder<ViewHolderPdpCustomerRatingsBinding, ProductReviews.Header>(binding) {

    /**
     * Hands the whole header item to the layout's `review` variable and returns the same binding.
     */
    override fun bind(data: ProductReviews.Header): ViewHolderPdpCustomerRatingsBinding {
        binding.review = data
        return binding
    }

    companion object {
        fun from(parent: ViewGroup): PdpProductReviewsHeaderViewHolder {
            val binding = ViewHolderPdpCustomerRatingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdpProductReviewsHeaderViewHolder(binding)
        }
    }
}
